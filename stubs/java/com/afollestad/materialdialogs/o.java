// Short name the app uses for material-dialogs' Theme; g hands it on by name.
package com.afollestad.materialdialogs;

public enum o {
    DARK
}

// Short name the app uses for the material-dialogs button callback of its filter dialogs; it is h's kind.
package com.afollestad.materialdialogs;

public class n extends h {
}

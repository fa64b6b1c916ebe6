package com.daldabex.seedsmonster;

/**
 * Drives exitAdReady: b() sets it, while b(String) and h() clear it. d() finishes the activity,
 * and the remaining callbacks do nothing.
 */
class RevmobAdListener implements com.revmob.b_2 {

    final MainContainer activity;

    RevmobAdListener(MainContainer activity) {
        this.activity = activity;
    }

    @Override
    public void a() {

    }

    @Override
    public void a(String s) {

    }

    @Override
    public void b() {
        activity.exitAdReady = true;
    }

    @Override
    public void b(String s) {
        activity.exitAdReady = false;
    }

    @Override
    public void c() {

    }

    @Override
    public void d() {
        activity.finish();
    }

    @Override
    public void e() {

    }

    @Override
    public void f() {

    }

    @Override
    public void g() {

    }

    @Override
    public void h() {
        activity.exitAdReady = false;
    }
}

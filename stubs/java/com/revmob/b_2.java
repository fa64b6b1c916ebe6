// Plain stand-in for RevMob's ad listener (short name b_2). The stand-in ads call b() when loaded and d() when closed.
package com.revmob;

public interface b_2 {

    /** session started */
    void a();

    /** session not started */
    void a(String error);

    /** ad received */
    void b();

    /** ad not received */
    void b(String error);

    /** ad displayed */
    void c();

    /** ad dismissed */
    void d();

    /** ad clicked */
    void e();

    /** video started */
    void f();

    /** video finished */
    void g();

    /** ad expired */
    void h();
}

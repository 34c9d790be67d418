// Stands in for Play services' OnCompleteListener under the shrunk name t3.c_2.
package t3;

public interface c_2 {
    void onComplete(g_2 task);
}

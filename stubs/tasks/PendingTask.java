// Stands in for Play services' Task under the name Main_Activity uses; the task t3.g_2 describes.
package tasks;

public class PendingTask extends t3.g_2 {
}

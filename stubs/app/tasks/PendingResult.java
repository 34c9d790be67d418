// Stands in for Play services' Task under the name the review request uses; the task t3.g_2
// describes.
package app.tasks;

public class PendingResult extends t3.g_2 {
}

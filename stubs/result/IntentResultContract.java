// Stands in for AndroidX ActivityResultContracts.StartActivityForResult under the invented name
// result.IntentResultContract (the same as d.c_2).
package result;

public class IntentResultContract extends d.c_2 {
}

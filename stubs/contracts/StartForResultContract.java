// Stands in for AndroidX ActivityResultContracts.StartActivityForResult under the invented name
// contracts.StartForResultContract (the same as d.c_2).
package contracts;

public class StartForResultContract extends d.c_2 {
}

// Stands in for AndroidX ActivityResultContracts.StartActivityForResult under the invented name
// contract.ResultContract (the same as d.c_2).
package contract;

public class ResultContract extends d.c_2 {
}

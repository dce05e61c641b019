/* Stand-in for the generated androidx.databinding.DataBindingComponent: the app declares no binding adapters. */
package androidx.databinding;

public interface DataBindingComponent {
}

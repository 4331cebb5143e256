/* Stand-in for the androidx.databinding runtime (not served here): the component type the bindings pass on. */
package androidx.databinding;

public interface DataBindingComponent {
}

// Stand-in for androidx.databinding.DataBindingComponent (the data-binding runtime is not served on Maven Central).
package androidx.databinding;

/**
 * Supplies binding adapters to generated bindings; the bindings here use none, so it has no members.
 */
public interface DataBindingComponent {
}

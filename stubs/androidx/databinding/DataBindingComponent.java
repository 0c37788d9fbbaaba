// Stand-in for the androidx.databinding runtime's DataBindingComponent (no version is served here),
// written from this project's binding classes: they pass it through; nothing in it is called.
package androidx.databinding;

public interface DataBindingComponent {
}

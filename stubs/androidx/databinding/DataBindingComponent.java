// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime): the per-binding component of generated binding adapters (none here).
package androidx.databinding;

public interface DataBindingComponent {
}

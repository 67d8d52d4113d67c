package android.databinding;

/**
 * The component interface the data-binding compiler generates for the 1.3.1 runtime. These
 * layouts use no instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}

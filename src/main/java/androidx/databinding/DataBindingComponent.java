package androidx.databinding;

/**
 * The component interface the data-binding compiler generates for each app. This app binds no
 * instance binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}

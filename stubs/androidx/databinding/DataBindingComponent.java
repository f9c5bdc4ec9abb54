// Stand-in for the androidx.databinding runtime, which no registry here serves: only the members that
// the generated binding classes and mappers of this app call.
package androidx.databinding;

public interface DataBindingComponent {
}

/*
 * Creates view models by matching the requested class against a fixed list of initializers and
 * running the first match with the creation extras.
 */
package unnamed;

import java.util.Arrays;

public final class InitializerFactory implements ViewModelFactory {
    public final ViewModelInitializer[] initializers;

    public InitializerFactory(ViewModelInitializer... initializers) {
        this.initializers = initializers;
    }

    @Override // unnamed.ViewModelFactory
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        KClass kClass = ClassRefs.kotlinClassOf(modelClass);
        ViewModelInitializer[] initializers = this.initializers;
        // The search walks a copy of the array in order, so when two entries have the same class
        // the first one wins.
        ViewModelInitializer[] viewModelInitializerArr = Arrays.copyOf(initializers, initializers.length);
        int length = viewModelInitializerArr.length;
        int i = 0;
        ViewModel viewModel;
        ViewModelInitializer viewModelInitializer;
        while (true) {
            viewModel = null;
            if (i >= length) {
                viewModelInitializer = null;
                break;
            }
            viewModelInitializer = viewModelInitializerArr[i];
            if (viewModelInitializer.clazz.equals(kClass)) {
                break;
            }
            i++;
        }
        if (viewModelInitializer != null) {
            Function1 function1 = viewModelInitializer.initializer;
            if (function1 != null) {
                viewModel = (ViewModel) function1.invoke(extras);
            }
        }
        // The result is still null when no initializer matches (including when the array is
        // empty), when the match has no function, or when the function returns null. All of these
        // cases end in this exception, which names the class.
        if (viewModel == null) {
            String message = "No initializer set for given class " + kClass.getQualifiedName();
            throw new IllegalArgumentException(message.toString());
        }
        return viewModel;
    }
}

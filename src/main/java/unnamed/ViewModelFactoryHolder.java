/*
 * Builds objects by reflection for view models. create checks that the class is a BaseViewModel
 * and constructs it, and construct fills every parameter of the widest public constructor through
 * resolve. resolve answers fixed types first (extras, ResultListener, the container, Context),
 * then the container's provider singletons, and otherwise recurses into construct one level
 * deeper. The provider list is read from the container's public fields once and then cached.
 */
package unnamed;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes view models for the dependency container by constructor injection: each constructor
 * parameter is the extras of the destination, the application context, the container's context or
 * the container itself, the container's singleton of that type, or else a new object of that type
 * made the same way.
 */
public final class ViewModelFactoryHolder {
    private static final int MAX_DEPTH = 16;
    public final DependencyContainer container;
    private List<ProviderRef> singletons;

    public ViewModelFactoryHolder(DependencyContainer container) {
        this.container = container;
    }

    public final BaseViewModel create(Class<?> modelClass, CreationExtrasData extras) {
        if (!BaseViewModel.class.isAssignableFrom(modelClass)) {
            throw new IllegalArgumentException(modelClass.getName() + " is not a view model");
        }
        return (BaseViewModel) construct(modelClass, extras, 0);
    }

    /** A value for a parameter of the given type. */
    public final Object resolve(Class<?> type, CreationExtrasData extras) {
        return resolve(type, extras, 0);
    }

    /** A new object of the type, its constructor's parameters resolved from the container. */
    public final Object resolveNew(Class<?> type) {
        return construct(type, CreationExtrasDefaults.empty, 0);
    }

    private Object resolve(Class<?> type, CreationExtrasData extras, int depth) {
        if (type == CreationExtrasData.class) {
            // A null extras is replaced by the empty default, so constructors never receive null
            // for this type.
            return extras != null ? extras : CreationExtrasDefaults.empty;
        }
        if (type == ResultListener.class) {
            return container.context;
        }
        if (type == DependencyContainer.class) {
            return container;
        }
        // Matches a parameter typed Context or a supertype of it, such as Object. It also matches
        // a Context subclass that the real context happens to be an instance of.
        if (type.isAssignableFrom(Context.class) || Context.class.isAssignableFrom(type) && type.isInstance(container.context.context)) {
            return container.context.context;
        }
        // The first provider whose type fits wins, in the order getFields returned, which Java
        // does not fix.
        for (ProviderRef provider : singletons()) {
            if (type.isAssignableFrom(provider.providedType())) {
                return provider.get();
            }
        }
        return construct(type, extras, depth + 1);
    }

    private Object construct(Class<?> type, CreationExtrasData extras, int depth) {
        // Depth rises only when resolve falls through to construct, so more than 16 nested
        // constructions fail instead of recursing without end.
        if (depth > MAX_DEPTH) {
            throw new IllegalStateException("Dependency cycle while making " + type.getName());
        }
        if (type.isInterface() || type.isPrimitive() || type.isEnum() || Modifier.isAbstract(type.getModifiers())) {
            throw new IllegalStateException("Nothing in the container provides " + type.getName());
        }
        Constructor<?> chosen = null;
        for (Constructor<?> candidate : type.getConstructors()) {
            if (candidate.isSynthetic()) {
                continue;
            }
            // Picks the public constructor with the most parameters; on a tie, the first one seen
            // stays.
            if (chosen == null || candidate.getParameterCount() > chosen.getParameterCount()) {
                chosen = candidate;
            }
        }
        if (chosen == null) {
            throw new IllegalStateException(type.getName() + " has no public constructor");
        }
        Class<?>[] parameterTypes = chosen.getParameterTypes();
        Object[] arguments = new Object[parameterTypes.length];
        for (int i = 0; i < parameterTypes.length; i++) {
            arguments[i] = resolve(parameterTypes[i], extras, depth);
        }
        try {
            return chosen.newInstance(arguments);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            // Unchecked exceptions from the constructor pass through unwrapped; checked exceptions
            // and errors are wrapped with the type name.
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException("Could not make " + type.getName(), cause);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not make " + type.getName(), e);
        }
    }

    /** The container's cached providers, found once from its public provider fields. */
    private synchronized List<ProviderRef> singletons() {
        // Because the method is synchronized, the one-time scan runs under the holder's lock, so
        // concurrent first calls do not build the list twice.
        if (singletons == null) {
            List<ProviderRef> found = new ArrayList<>();
            for (Field field : DependencyContainer.class.getFields()) {
                if (ProviderRef.class.isAssignableFrom(field.getType())) {
                    try {
                        found.add((ProviderRef) field.get(container));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            singletons = found;
        }
        return singletons;
    }
}

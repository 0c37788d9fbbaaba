// Stand-in for the androidx.databinding runtime's DataBindingUtil (no version is served here), written
// from this project's binding classes and base screens: inflates a layout (or sets it as an activity's
// content) and builds its binding. There is no generated DataBinderMapper: the binding class is found
// by the layout's name (activity_customer_service -> <app package>.databinding.ActivityCustomerServiceBindingImpl,
// or ...Binding when that one is concrete) and made with its (DataBindingComponent, View) constructor.
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.WeakHashMap;

public class DataBindingUtil {

    private static DataBindingComponent sDefaultComponent;
    private static final Map<View, ViewDataBinding> sBindings = new WeakHashMap<>();

    private DataBindingUtil() {
    }

    @Nullable
    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static void setDefaultComponent(@Nullable DataBindingComponent component) {
        sDefaultComponent = component;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
        return ViewDataBinding.inflateInternal(inflater, layoutId, parent, attachToParent, component);
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        return setContentView(activity, layoutId, sDefaultComponent);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId,
            @Nullable DataBindingComponent component) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        // The library binds the single root the call added, or all of them when several were
        // added; this stub binds only the content view's last child.
        View root = content.getChildAt(content.getChildCount() - 1);
        return (T) bind(component, root, layoutId);
    }

    /** The binding made for this root view, or null. */
    @SuppressWarnings("unchecked")
    @Nullable
    public static <T extends ViewDataBinding> T getBinding(View view) {
        synchronized (sBindings) {
            return (T) sBindings.get(view);
        }
    }

    static void remember(View root, ViewDataBinding binding) {
        synchronized (sBindings) {
            sBindings.put(root, binding);
        }
    }

    /** Builds (or returns the existing) binding of a view inflated from layoutId. */
    static ViewDataBinding bind(@Nullable Object component, View root, int layoutId) {
        ViewDataBinding existing = getBinding(root);
        if (existing != null) {
            return existing;
        }
        String entry = root.getResources().getResourceEntryName(layoutId);
        String pkg;
        try {
            pkg = root.getResources().getResourcePackageName(layoutId);
        } catch (RuntimeException e) {
            pkg = root.getContext().getPackageName();
        }
        // The library asks its generated DataBinderMapper for a layout id's binding. This stub
        // instead builds a class name from the layout's resource name and loads it by reflection,
        // throwing IllegalArgumentException when no concrete binding class is found.
        String base = pkg + ".databinding." + camel(entry) + "Binding";
        Class<?> type = load(base + "Impl");
        if (type == null) {
            type = load(base);
        }
        if (type == null && !pkg.equals(root.getContext().getPackageName())) {
            base = root.getContext().getPackageName() + ".databinding." + camel(entry) + "Binding";
            type = load(base + "Impl");
            if (type == null) {
                type = load(base);
            }
        }
        if (type == null || Modifier.isAbstract(type.getModifiers()) || !ViewDataBinding.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException("No binding class for layout " + entry + " (" + base + "Impl)");
        }
        try {
            Constructor<?> constructor = type.getConstructor(DataBindingComponent.class, View.class);
            DataBindingComponent bindingComponent = component instanceof DataBindingComponent
                    ? (DataBindingComponent) component : null;
            ViewDataBinding binding = (ViewDataBinding) constructor.newInstance(bindingComponent, root);
            remember(root, binding);
            return binding;
        } catch (ReflectiveOperationException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw new IllegalStateException("Cannot make " + type.getName(), cause);
        }
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name, true, DataBindingUtil.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /** activity_setting1 -> ActivitySetting1 */
    static String camel(String name) {
        StringBuilder out = new StringBuilder();
        boolean upper = true;
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c == '_') {
                upper = true;
            } else if (upper) {
                out.append(Character.toUpperCase(c));
                upper = false;
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}

// Stand-in for the androidx.databinding runtime's ViewDataBinding (no version is served here), written
// from the members this project's generated binding classes call: the constructor, mapBindings,
// setRootTag, requestRebind, inflateInternal, bind(component, view, layoutId), getRoot, and the
// abstract methods they override. mapBindings finds the views of each slot in the inflated layout:
// slot 0 is the root (or the view tagged "layout/..._0"), a view tagged "binding_N" fills slot N, a
// view whose id is in viewsWithIds fills that id's slot; slots still empty are filled from the
// binding class's view fields whose names match view ids (ll_t -> llT), in layout order.
package androidx.databinding;

import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public abstract class ViewDataBinding {

    /** Included layouts of a binding; the project's bindings have none (always null). */
    public static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final View mRoot;
    protected final DataBindingComponent mBindingComponent;
    private boolean mPendingRebind;
    private LifecycleOwner mLifecycleOwner;
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent instanceof DataBindingComponent
                ? (DataBindingComponent) bindingComponent : null;
        mRoot = root;
    }

    @NonNull
    public View getRoot() {
        return mRoot;
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, @Nullable Object value);

    protected abstract void executeBindings();

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Runs the pending bindings now. */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Schedules executePendingBindings on the main thread. */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        MAIN.post(mRebindRunnable);
    }

    protected void setRootTag(View view) {
        DataBindingUtil.remember(view, this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            DataBindingUtil.remember(view, this);
        }
    }

    /** Stops pending work; the views stay as they are. */
    public void unbind() {
        MAIN.removeCallbacks(mRebindRunnable);
        synchronized (this) {
            mPendingRebind = false;
        }
    }

    // ---- inflating and binding ----

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater, int layoutId,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        View root = view;
        if (attachToParent && parent != null) {
            root = parent.getChildAt(parent.getChildCount() - 1);
        }
        return (T) DataBindingUtil.bind(bindingComponent, root, layoutId);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(bindingComponent, view, layoutId);
    }

    // ---- finding the views ----

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        List<View> order = new ArrayList<>();
        collect(root, order);
        for (View view : order) {
            Object tag = view.getTag();
            int slot = -1;
            if (tag instanceof String) {
                slot = slotFromTag((String) tag);
            }
            if (slot < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
                slot = viewsWithIds.get(view.getId(), -1);
            }
            if (slot >= 0 && slot < numBindings && bindings[slot] == null) {
                bindings[slot] = view;
            }
        }
        if (numBindings > 0 && bindings[0] == null) {
            bindings[0] = root;
        }
        fillByFieldNames(bindings, root, order);
        return bindings;
    }

    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** "binding_3" -> 3, "layout/activity_main_0" -> 0, else -1. */
    private static int slotFromTag(String tag) {
        String number = null;
        if (tag.startsWith("binding_")) {
            number = tag.substring("binding_".length());
        } else if (tag.startsWith("layout/")) {
            int underscore = tag.lastIndexOf('_');
            if (underscore > 0) {
                number = tag.substring(underscore + 1);
            }
        }
        if (number == null) {
            return -1;
        }
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Slots that neither a tag nor viewsWithIds filled: the binding class (the caller of mapBindings)
     * declares a public final field for each view; views whose id name turns into a field's name and
     * that no slot holds yet go into the empty slots in layout order.
     */
    private static void fillByFieldNames(Object[] bindings, View root, List<View> order) {
        List<Integer> empty = new ArrayList<>();
        for (int i = 1; i < bindings.length; i++) {
            if (bindings[i] == null) {
                empty.add(i);
            }
        }
        if (empty.isEmpty()) {
            return;
        }
        Class<?> bindingClass = callerBindingClass();
        if (bindingClass == null) {
            return;
        }
        Map<String, Class<?>> fields = new HashMap<>();
        for (Class<?> c = bindingClass; c != null && c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isPublic(mod) && Modifier.isFinal(mod) && !Modifier.isStatic(mod)
                        && View.class.isAssignableFrom(field.getType())) {
                    fields.put(field.getName(), field.getType());
                }
            }
        }
        Map<Object, Boolean> used = new IdentityHashMap<>();
        for (Object o : bindings) {
            if (o != null) {
                used.put(o, Boolean.TRUE);
            }
        }
        Resources res = root.getResources();
        List<View> candidates = new ArrayList<>();
        for (View view : order) {
            if (view.getId() == View.NO_ID || used.containsKey(view)) {
                continue;
            }
            String name;
            try {
                name = res.getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                continue;
            }
            String camel = DataBindingUtil.camel(name);
            String fieldName = camel.isEmpty() ? camel : Character.toLowerCase(camel.charAt(0)) + camel.substring(1);
            Class<?> type = fields.remove(fieldName);
            if (type != null && type.isInstance(view)) {
                candidates.add(view);
            }
        }
        for (int i = 0; i < empty.size() && i < candidates.size(); i++) {
            bindings[empty.get(i)] = candidates.get(i);
        }
    }

    private static Class<?> callerBindingClass() {
        for (StackTraceElement frame : new Throwable().getStackTrace()) {
            String name = frame.getClassName();
            if (name.equals(ViewDataBinding.class.getName())) {
                continue;
            }
            try {
                Class<?> c = Class.forName(name, false, ViewDataBinding.class.getClassLoader());
                if (ViewDataBinding.class.isAssignableFrom(c)) {
                    return c;
                }
            } catch (ClassNotFoundException | LinkageError e) {
                // not a class of ours
            }
        }
        return null;
    }
}

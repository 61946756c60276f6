package com.dalveren.spx.base.ui.adapter.viewbinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * Quick adapter whose rows are view bindings: the row is inflated through the static
 * inflate(LayoutInflater, ViewGroup, boolean) of the binding class named by VB, and each bind gets
 * that row's binding.
 */
public abstract class BaseViewBindingAdapter<T, VB extends ViewBinding> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BaseViewBindingAdapter() {
        this(null);
    }

    public BaseViewBindingAdapter(@Nullable List<T> data) {
        super(data);
    }

    public BaseViewBindingAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public abstract void convert(@NonNull BaseViewHolder holder, @NonNull VB viewBinding, T item);

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(BaseViewHolder helper, T item) {
        convert(helper, (VB) helper.itemView.getTag(), item);
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        VB binding = inflateBinding(LayoutInflater.from(parent.getContext()), parent);
        BaseViewHolder holder = createBaseViewHolder(binding.getRoot());
        holder.itemView.setTag(binding);
        return holder;
    }

    @SuppressWarnings("unchecked")
    private VB inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        Class<?> bindingClass = findBindingClass();
        try {
            Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return (VB) inflate.invoke(null, inflater, parent, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot inflate " + bindingClass.getName(), e);
        }
    }

    /** The ViewBinding class given as VB by the nearest generic superclass. */
    private Class<?> findBindingClass() {
        Class<?> clazz = getClass();
        while (clazz != null) {
            Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                        return (Class<?>) argument;
                    }
                }
            }
            clazz = clazz.getSuperclass();
        }
        throw new IllegalStateException(getClass().getName() + " does not name its ViewBinding class");
    }
}

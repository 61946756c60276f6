/*
 * Adapter that lets each item type supply its own ViewBinding: a converter registered under a view
 * type both inflates the binding and fills it with an item. getDefItemViewType reads the item's
 * type, onCreateDefViewHolder looks up that type's converter, inflates the binding and wraps it in
 * a ViewBindingViewHolder, and convert looks the converter up again by item type and calls
 * convert2. Converters must be registered before holders are created. A type with no converter is
 * logged and gets an empty FrameLayout holder with no binding, which convert then logs and skips.
 */
package com.dalveren.spx.base.ui.adapter.viewbinding;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dalveren.sc.common.viewbinding.ViewBindingInflater;
import com.dalveren.sc.logger.api.Logger2;

import java.util.List;

/**
 * Adapter template for multiple-typed item.
 */
public abstract class BaseMultiViewBindingAdapter<T extends MultiItemEntity>
        extends BaseQuickAdapter<T, ViewBindingViewHolder<?>> {

    /**
     * Keyed by view type; registering a second converter under the same type replaces the first.
     */
    public final SparseArray<ItemConverter<? extends T, ? extends ViewBinding>> converters =
            new SparseArray<>();

    public BaseMultiViewBindingAdapter(@Nullable List<T> data) {
        super(data);
    }

    @Override
    public int getDefItemViewType(int position) {
        // The position indexes straight into the adapter's data list.
        final T item = mData.get(position);
        if (item != null) {
            return item.getItemType();
        }
        // view type used for a null item
        return -255;
    }

    /**
     * The cast in convert hands every item whose getItemType equals viewType to this converter, so
     * SubT must cover all such items or convert2 fails with a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public <SubT extends T, VB extends ViewBinding> void registerConverter(
            int viewType, @NonNull ItemConverter<SubT, VB> provider) {
        converters.put(viewType, provider);
    }

    @Override
    public final void convert(
            @NonNull ViewBindingViewHolder<?> viewBindingViewHolder, T holder) {
        ViewBinding viewBinding = viewBindingViewHolder.getBinding();
        // The binding is null for holders built by the placeholder path or the one-argument
        // constructor.
        if (viewBinding != null && holder != null) {
            //noinspection unchecked
            // 获取相应viewType对应的Converter<T>，转换
            ItemConverter<T, ViewBinding> converter =
                    (ItemConverter<T, ViewBinding>) converters.get(holder.getItemType());
            // The lookup uses the item's own type, which matches the type the holder was created
            // for when getDefItemViewType returned it.
            if (converter == null) {
                Logger2.warn(
                        getClass().getSimpleName(),
                        "Can't find converter for viewType:"
                                + holder.getItemType()
                                + ", please check!!");
            } else {
                converter.convert2(viewBindingViewHolder, viewBinding, holder);
            }
        } else {
            // The new Exception is passed only so the log carries the call stack.
            Logger2.warn(
                    getClass().getSimpleName(),
                    "Convert find null viewBinding or item!",
                    new Exception());
        }
    }

    /**
     * Final, so subclasses can't swap in a holder type; a holder made here has no binding and
     * convert skips it.
     */
    @Override
    @Deprecated
    public final ViewBindingViewHolder<?> createBaseViewHolder(View view) {
        return new ViewBindingViewHolder<>(view);
    }

    @Override
    @Deprecated
    public final ViewBindingViewHolder<?> createBaseViewHolder(ViewGroup parent, int resLayout) {
        return super.createBaseViewHolder(parent, resLayout);
    }

    @Override
    public ViewBindingViewHolder<?> onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        //noinspection unchecked
        ItemConverter<T, ViewBinding> converter =
                (ItemConverter<T, ViewBinding>) converters.get(viewType);
        if (converter != null) {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            ViewBinding viewBinding = converter.inflate(mLayoutInflater, parent, false);
            return new ViewBindingViewHolder<>(viewBinding.getRoot(), viewBinding);
        } else {
            Logger2.warn(
                    getClass().getSimpleName(),
                    "Can't find converter for viewType:" + viewType + ", please check!");
            // A bare FrameLayout keeps RecyclerView supplied with a holder instead of failing on
            // an unknown type.
            return new ViewBindingViewHolder<>(new FrameLayout(parent.getContext()));
        }
    }

    /**
     * 用于适配多类型数据的Item转换
     * 实现了ViewBinding的创建
     *
     * @param <T>  item数据类型
     * @param <VB> item数据对应的ViewBinding类型
     */
    public interface ItemConverter<T extends MultiItemEntity, VB extends ViewBinding>
            extends ViewBindingInflater<VB> {
        /**
         * The holder is passed as well so implementations can still use its view helpers alongside
         * the typed binding.
         */
        void convert2(
                @NonNull BaseViewHolder baseViewHolder, @NonNull VB viewBinding, @NonNull T item);
    }
}

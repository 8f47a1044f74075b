/*
 * Lists product models in rows with alternating backgrounds, marking as connected each row whose
 * product type matches the type stored in the injected preference provider. The constructor builds
 * a Dagger activity component from the context and injects itself, so the preference provider is
 * set before any row is bound. Each row's data binding receives the product model and the click
 * listener, and clicks reach the caller through OnItemClickListener. The context has to be a
 * SelectProductActivity for the component build and a ToolBarBaseActivity for the status styling.
 */
package com.peltedex.scorpius.views.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.peltedex.scorpius.AstroApplication;
import com.peltedex.scorpius.R;
import com.peltedex.scorpius.databinding.LayoutSelectProductItemBinding;
import com.peltedex.scorpius.di.component.ActivityComponent;
import com.peltedex.scorpius.di.component.DaggerActivityComponent;
import com.peltedex.scorpius.di.module.ActivityModule;
import com.peltedex.scorpius.model.ProductModel;
import com.peltedex.scorpius.views.activities.SelectProductActivity;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;

import java.util.List;

public class SelectProductAdaptor extends BaseViewHolderRecyclerViewAdapter<SelectProductAdaptor.ProductViewHolder> {
    private Context context;
    private List<ProductModel> productModelList;
    private OnItemClickListener onItemClickListener;
    private ActivityComponent activityComponent;

    /**
     * Injection runs last in the constructor, after context is assigned, because building the
     * component casts context and onBindViewHolder later reads preferenceProvider.
     */
    public SelectProductAdaptor(Context context, List<ProductModel> productModels, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.productModelList = productModels;
        this.onItemClickListener = onItemClickListener;
        getActivityComponent().inject(this);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutSelectProductItemBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_select_product_item, parent, false);
        return new ProductViewHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        // Even positions (0, 2, 4) get colorPrimary, and odd positions (1, 3) get
        // colorPrimaryDark.
        if (position % 2 == 0) {
            holder.itemView.setBackgroundColor(context.getColor(R.color.colorPrimary));
        } else {
            holder.itemView.setBackgroundColor(context.getColor(R.color.colorPrimaryDark));
        }

        // The comparison ignores case, so a stored "ABC" marks an "abc" product as connected. The
        // stored type is the receiver of the call, so it has to be non-null.
        if (preferenceProvider.getProductType().equalsIgnoreCase(productModelList.get(position).getProductType())) {
            holder.binding.statusTextView.setText(context.getString(R.string.connected));
            ((ToolBarBaseActivity) context).setTextViewProperties(holder.binding.statusTextView);
        } else {
            holder.binding.statusTextView.setText(context.getString(R.string.not_connected));
            holder.binding.statusTextView.setTextColor(context.getColor(R.color.color_unselected_tab_text));
        }
        // Runs after the status text is set, so the model and listener are bound into the row's
        // layout.
        holder.bind();
    }

    @Override
    public int getItemCount() {
        return productModelList.size();
    }

    public class ProductViewHolder extends BaseViewHolder {
        private LayoutSelectProductItemBinding binding;

        public ProductViewHolder(LayoutSelectProductItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Reads the model at getAdapterPosition, so it relies on the holder's current adapter
         * position.
         */
        public void bind() {
            // 19 and 31 are the generated data binding variable ids of the model and the click listener
            binding.setVariable(19, productModelList.get(getAdapterPosition()));
            binding.setVariable(31, onItemClickListener);
        }
    }

    /**
     * Receives both the clicked view and that row's product model.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, ProductModel productModel);
    }

    /**
     * Sets the image from a drawable resource id passed as an int.
     */
    public static void bind(ImageView imageView, int image) {
        imageView.setImageResource(image);
    }

    /**
     * Builds the component only once and caches it, using the activity module for
     * SelectProductActivity and the application-wide component.
     */
    private ActivityComponent getActivityComponent() {
        if (activityComponent == null)
            activityComponent = DaggerActivityComponent.builder()
                    .activityModule(new ActivityModule((SelectProductActivity) context))
                    .astroApplicationComponent(AstroApplication.get(context).getAppComponent())
                    .build();
        return activityComponent;
    }
}

/*
 * Lets the user choose which headset product the app is set up for, then moves on to setup
 * completion. The header image is chosen from the product type already stored in preferences. The
 * list offers a single product and overwrites the stored type with "carbonite" as soon as it is
 * built. A tap stores the tapped product's type and navigates using that stored value.
 */
package com.peltedex.scorpius.views.activities;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.databinding.ActivitySelectProductBinding;
import com.peltedex.scorpius.model.ProductModel;
import com.peltedex.scorpius.utils.NavigationUtility;
import com.peltedex.scorpius.views.adapters.SelectProductAdaptor;

import java.util.Arrays;
import java.util.List;

public class SelectProductActivity extends ToolBarBaseActivity implements SelectProductAdaptor.OnItemClickListener {

    ActivitySelectProductBinding activitySelectProductBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activitySelectProductBinding = DataBindingUtil.setContentView(this, R.layout.activity_select_product);
        // Runs before setProductRecyclerView writes "carbonite", so the header reflects the
        // product type stored before this screen opened.
        setProductImage();
        configureToolbar();
        setProductRecyclerView();
    }

    private void setProductImage() {
        // Any stored type other than the three named ones falls back to the same image as
        // "carina".
        switch (preferenceProvider.getProductType()) {
            case "carina":
                activitySelectProductBinding.headsetImageView.setImageResource(R.drawable.mixamp_home);
                break;
            case "carbonite":
                activitySelectProductBinding.headsetImageView.setImageResource(R.drawable.onboarding_hs_black_light);
                break;
            case "boontaeve":
                activitySelectProductBinding.headsetImageView.setImageResource(R.drawable.boonta_header_image);
                break;
            default:
                activitySelectProductBinding.headsetImageView.setImageResource(R.drawable.mixamp_home);
                break;
        }

    }

    private void setProductRecyclerView() {
        activitySelectProductBinding.selectProductRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The type is stored before any tap, so leaving via navigation without choosing still
        // leaves "carbonite" in preferences.
        preferenceProvider.setProductType("carbonite");
        List<ProductModel> productModelList = Arrays.asList(new ProductModel(getString(R.string.carbonite), R.drawable.ic_headset, "carbonite"));
        SelectProductAdaptor selectProductAdaptor = new SelectProductAdaptor(this, productModelList, this);
        activitySelectProductBinding.selectProductRecyclerView.setAdapter(selectProductAdaptor);
    }

    @Override
    public void onItemClick(View view, ProductModel productModel) {
        // A product type outside the three cases leaves the stored value unchanged, and navigation
        // then uses whatever was stored, "carbonite" at the least after setProductRecyclerView.
        switch (productModel.getProductType()) {
            case "carina":
                preferenceProvider.setProductType("carina");
                break;
            case "carbonite":
                preferenceProvider.setProductType("carbonite");
                break;
            case "boontaeve":
                preferenceProvider.setProductType("boontaeve");
                break;
        }
        NavigationUtility.goToSetUpCompleteActivity(this, preferenceProvider.getProductType(), null);
    }

    private void configureToolbar() {
        initToolbar();
        setToolbarTitle(getString(R.string.select_product));
        // The back button is hidden, so the only way forward from this screen is picking a
        // product.
        hideToolbarBackButton();
    }
}

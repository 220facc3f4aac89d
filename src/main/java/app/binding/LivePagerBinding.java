/*
 * Binds the live pager screen, whose ConstraintLayout root holds six required views, including a
 * blurred image, a header mask, an indicator and a ViewPager2. bind resolves all six in order and
 * passes them to the constructor, and inflate builds the layout detached before calling bind.
 * Every view that bind looks up is also stored, so each confirmed view is reachable from the
 * binding.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.widget.magicindicator.MagicIndicator;
import com.calvenor.android.R;

public final class LivePagerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView blurImage;
    /**
     * Declared as DrawableTextView, so the header mask in the layout must be that type or a
     * subclass for the cast in bind to succeed.
     */
    public final DrawableTextView headerMaskView;
    public final AppCompatImageView liveCreateRoomImage;
    public final AppCompatImageView liveSearchRoomImage;
    public final MagicIndicator magicIndicator;
    public final ViewPager2 viewPager;

    /**
     * Arguments are positional. The blur, create and search images all share AppCompatImageView,
     * so their order must match the assignments below or the fields will point at the wrong views.
     */
    public LivePagerBinding(ConstraintLayout rootView, AppCompatImageView ivBlurImage, DrawableTextView maskView,
                            AppCompatImageView ivCreate, AppCompatImageView ivSearch, MagicIndicator magicIndicator, ViewPager2 vpContent) {
        super();
        this.root = rootView;
        this.blurImage = ivBlurImage;
        this.headerMaskView = maskView;
        this.liveCreateRoomImage = ivCreate;
        this.liveSearchRoomImage = ivSearch;
        this.magicIndicator = magicIndicator;
        this.viewPager = vpContent;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * Six lookups run from the blur image to the pager, and the first null stops the chain and
     * carries its id to the exception. For example, a layout missing only the indicator fails with
     * the indicator's resource name after four successful lookups.
     */
    public static LivePagerBinding bind(View view) {
        int id = R.id.blurImageView;
        AppCompatImageView ivBlurImage = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
        if(ivBlurImage != null) {
            id = R.id.header_mask_view;
            DrawableTextView maskView = (DrawableTextView)ViewBindings.findChildViewById(view, id);
            if(maskView != null) {
                id = R.id.live_create_room_image_view;
                AppCompatImageView ivCreate = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
                if(ivCreate != null) {
                    id = R.id.liveSearchRoomImageView;
                    AppCompatImageView ivSearch = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
                    if(ivSearch != null) {
                        id = R.id.magic_indicator;
                        MagicIndicator magicIndicator = (MagicIndicator)ViewBindings.findChildViewById(view, id);
                        if(magicIndicator != null) {
                            id = R.id.viewPager2;
                            ViewPager2 vpContent = (ViewPager2)ViewBindings.findChildViewById(view, id);
                            if(vpContent != null) {
                                // The root cast to ConstraintLayout happens only after all six
                                // children are found.
                                return new LivePagerBinding(((ConstraintLayout)view), ivBlurImage, maskView,
                                        ivCreate, ivSearch, magicIndicator, vpContent);
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }

    /**
     * A null parent and attachToRoot set to false mean the returned root belongs to no container
     * until the caller attaches it.
     */
    public static LivePagerBinding inflate(LayoutInflater layoutInflater) {
        return LivePagerBinding.bind(layoutInflater.inflate(R.layout.fragment_live_pager, null, false));
    }
}

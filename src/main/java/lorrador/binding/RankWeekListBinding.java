/*
 * Gathers the views of the weekly ranking layout into typed fields after confirming that thirty
 * descendants exist. inflate builds the tree detached and forwards it to bind. bind walks the IDs
 * in one fixed nested chain, in alphabetical order of ID name, and the first absent ID aborts the
 * whole bind. Seven looked-up views, namely the toolbar, the title, three headwear images, the
 * mine background and the top footer, are checked but not kept. The root is cast to
 * ConstraintLayout only when the chain completes, and the constructor stores the references
 * without further checks.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elronor.wego_component.widget.gender.UserGenderView;
import com.elronor.wego_component.widget.gradient.LorradorGradientTextView;
import com.elronor.wego_component.widget.marquee.MarqueeTextView;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_lorrador_rank_week_list. It holds three podium slots (Top1 to Top3), each
 * with avatar, flag, nickname, score and gender views, plus the current user's row and the weekly
 * list. After bind, all 23 view fields and the root are non-null.
 */
public final class RankWeekListBinding implements ViewBinding {
    /**
     * Comes from arrow_left_image_view, the first ID in bind's chain; when it is absent, no other
     * view is looked up at all.
     */
    public final AppCompatImageView arrowLeftImage;
    /**
     * Comes from avatar_img, an ID separate from the three rank_avatar_top IDs. It is the second
     * lookup in the chain.
     */
    public final ShapeableImageView avatarImage;
    public final LorradorGradientTextView hallOfFameText;
    /**
     * mine_rank_text_view and nick_name_text_view are the only plain AppCompatTextView fields,
     * while the other texts use gradient or marquee classes. The layout must declare each view
     * with a class its cast accepts, or bind throws ClassCastException.
     */
    public final AppCompatTextView mineRankText;
    /**
     * Top-slot fields come in triples suffixed 1, 2 and 3, and bind looks up each triple in that
     * order. For example, a layout missing slots 2 and 3 of the flags reports
     * national_flag_top_2_image_view.
     */
    public final ShapeableImageView nationalFlagTop1Image;
    public final ShapeableImageView nationalFlagTop2Image;
    public final ShapeableImageView nationalFlagTop3Image;
    /**
     * In the chain, nick_name_text_view sits between the flag triple and the rank avatar triple,
     * following the ID alphabet rather than this field grouping.
     */
    public final AppCompatTextView nickNameText;
    /**
     * Like the flags, these are ShapeableImageView. bind checks the three rank_headwear images
     * right after them but keeps no field for those.
     */
    public final ShapeableImageView rankAvatarTop1Image;
    public final ShapeableImageView rankAvatarTop2Image;
    public final ShapeableImageView rankAvatarTop3Image;
    /**
     * MarqueeTextView is used only for these three nickname views, looked up from
     * rank_nick_name_top_1_text_view to _3.
     */
    public final MarqueeTextView rankNickNameTop1Text;
    public final MarqueeTextView rankNickNameTop2Text;
    public final MarqueeTextView rankNickNameTop3Text;
    /**
     * rank_score_text_view is checked before the three top scores because its ID sorts first. All
     * four score fields share the LorradorGradientTextView type with hallOfFameText.
     */
    public final LorradorGradientTextView rankScoreText;
    public final LorradorGradientTextView rankScoreTop1Text;
    public final LorradorGradientTextView rankScoreTop2Text;
    public final LorradorGradientTextView rankScoreTop3Text;
    /**
     * This is the only list in the binding. bind looks it up between the mine background image and
     * the top footer image, both of which are required but not stored.
     */
    public final RecyclerView rankWeekListRecyclerView;
    /**
     * Comes from rule_image_view, which is checked after the footer and before the title and
     * toolbar presence checks.
     */
    public final AppCompatImageView ruleImage;
    /**
     * These fields come from IDs named user_gender_background_top_N_text_view and close the chain
     * in slot order. A failure among them implies that all twenty-seven earlier lookups passed.
     */
    public final UserGenderView userGenderTop1View;
    public final UserGenderView userGenderTop2View;
    public final UserGenderView userGenderTop3View;

    /**
     * Cast from the View given to bind only after all thirty lookups pass; getRoot returns it.
     */
    public final ConstraintLayout rootLayout;

    /**
     * Twenty-four positional arguments, many sharing a type: seven ShapeableImageView, five
     * LorradorGradientTextView, three MarqueeTextView, three UserGenderView and two
     * AppCompatTextView. Swapping two of the same type compiles but binds the wrong view, so the
     * call in bind must follow this order exactly.
     */
    public RankWeekListBinding(ConstraintLayout rootLayout, AppCompatImageView arrowLeftImage, ShapeableImageView avatarImage, LorradorGradientTextView hallOfFameText, AppCompatTextView mineRankText, ShapeableImageView nationalFlagTop1Image, ShapeableImageView nationalFlagTop2Image, ShapeableImageView nationalFlagTop3Image, AppCompatTextView nickNameText, ShapeableImageView rankAvatarTop1Image, ShapeableImageView rankAvatarTop2Image, ShapeableImageView rankAvatarTop3Image, MarqueeTextView rankNickNameTop1Text, MarqueeTextView rankNickNameTop2Text, MarqueeTextView rankNickNameTop3Text, LorradorGradientTextView rankScoreText, LorradorGradientTextView rankScoreTop1Text, LorradorGradientTextView rankScoreTop2Text, LorradorGradientTextView rankScoreTop3Text, RecyclerView rankWeekListRecyclerView, AppCompatImageView ruleImage, UserGenderView userGenderTop1View, UserGenderView userGenderTop2View, UserGenderView userGenderTop3View) {
        this.rootLayout = rootLayout;
        this.arrowLeftImage = arrowLeftImage;
        this.avatarImage = avatarImage;
        this.hallOfFameText = hallOfFameText;
        this.mineRankText = mineRankText;
        this.nationalFlagTop1Image = nationalFlagTop1Image;
        this.nationalFlagTop2Image = nationalFlagTop2Image;
        this.nationalFlagTop3Image = nationalFlagTop3Image;
        this.nickNameText = nickNameText;
        this.rankAvatarTop1Image = rankAvatarTop1Image;
        this.rankAvatarTop2Image = rankAvatarTop2Image;
        this.rankAvatarTop3Image = rankAvatarTop3Image;
        this.rankNickNameTop1Text = rankNickNameTop1Text;
        this.rankNickNameTop2Text = rankNickNameTop2Text;
        this.rankNickNameTop3Text = rankNickNameTop3Text;
        this.rankScoreText = rankScoreText;
        this.rankScoreTop1Text = rankScoreTop1Text;
        this.rankScoreTop2Text = rankScoreTop2Text;
        this.rankScoreTop3Text = rankScoreTop3Text;
        this.rankWeekListRecyclerView = rankWeekListRecyclerView;
        this.ruleImage = ruleImage;
        this.userGenderTop1View = userGenderTop1View;
        this.userGenderTop2View = userGenderTop2View;
        this.userGenderTop3View = userGenderTop3View;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

    public static RankWeekListBinding inflate(LayoutInflater layoutInflater) {
        // The layout is inflated with no parent and not attached, so the caller is responsible for
        // attaching getRoot() before the views are shown.
        return bind(layoutInflater.inflate(R.layout.activity_lorrador_rank_week_list, null, false));
    }

    public static RankWeekListBinding bind(View view) {
        // Set on whichever branch finds its view missing. With thirty nested checks, every else
        // assigns exactly one ID before control reaches the throw.
        int id;
        // findChildViewById searches the descendants of view by ID and returns null when nothing
        // matches. A match of another class throws ClassCastException at the cast instead of
        // producing the missing-view message.
        AppCompatImageView arrowLeftImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.arrow_left_image_view);
        if (arrowLeftImage != null) {
            ShapeableImageView avatarImage = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.avatar_img);
            if (avatarImage != null) {
                LorradorGradientTextView hallOfFameText = (LorradorGradientTextView) ViewBindings.findChildViewById(view, R.id.hall_of_fame_text_view);
                if (hallOfFameText != null) {
                    AppCompatTextView mineRankText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mine_rank_text_view);
                    if (mineRankText != null) {
                        // The three flag lookups run in slot order 1, 2, 3. If slot 1 is present
                        // and slot 2 absent, id becomes national_flag_top_2_image_view and slot 3
                        // is never checked.
                        ShapeableImageView nationalFlagTop1Image = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.national_flag_top_1_image_view);
                        if (nationalFlagTop1Image != null) {
                            ShapeableImageView nationalFlagTop2Image = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.national_flag_top_2_image_view);
                            if (nationalFlagTop2Image != null) {
                                ShapeableImageView nationalFlagTop3Image = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.national_flag_top_3_image_view);
                                if (nationalFlagTop3Image != null) {
                                    AppCompatTextView nickNameText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.nick_name_text_view);
                                    if (nickNameText != null) {
                                        // The rank avatar triple follows nick_name_text_view;
                                        // these IDs end in _img rather than _image_view, so a
                                        // layout must use exactly these names.
                                        ShapeableImageView rankAvatarTop1Image = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.rank_avatar_top_1_img);
                                        if (rankAvatarTop1Image != null) {
                                            ShapeableImageView rankAvatarTop2Image = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.rank_avatar_top_2_img);
                                            if (rankAvatarTop2Image != null) {
                                                ShapeableImageView rankAvatarTop3Image = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.rank_avatar_top_3_img);
                                                if (rankAvatarTop3Image != null) {
                                                    // The three headwear images must exist but are not
                                                    // stored. The cast still runs, so each must be an
                                                    // AppCompatImageView or a subclass.
                                                    if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.rank_headwear_top_1_image_view)) != null) {
                                                        if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.rank_headwear_top_2_image_view)) != null) {
                                                            if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.rank_headwear_top_3_image_view)) != null) {
                                                                // The order continues with the nickname triple, then
                                                                // rank_score_text_view, then the score triple, each
                                                                // triple in slot order.
                                                                MarqueeTextView rankNickNameTop1Text = (MarqueeTextView) ViewBindings.findChildViewById(view, R.id.rank_nick_name_top_1_text_view);
                                                                if (rankNickNameTop1Text != null) {
                                                                    MarqueeTextView rankNickNameTop2Text = (MarqueeTextView) ViewBindings.findChildViewById(view, R.id.rank_nick_name_top_2_text_view);
                                                                    if (rankNickNameTop2Text != null) {
                                                                        MarqueeTextView rankNickNameTop3Text = (MarqueeTextView) ViewBindings.findChildViewById(view, R.id.rank_nick_name_top_3_text_view);
                                                                        if (rankNickNameTop3Text != null) {
                                                                            LorradorGradientTextView rankScoreText = (LorradorGradientTextView) ViewBindings.findChildViewById(view, R.id.rank_score_text_view);
                                                                            if (rankScoreText != null) {
                                                                                LorradorGradientTextView rankScoreTop1Text = (LorradorGradientTextView) ViewBindings.findChildViewById(view, R.id.rank_score_top_1_text_view);
                                                                                if (rankScoreTop1Text != null) {
                                                                                    LorradorGradientTextView rankScoreTop2Text = (LorradorGradientTextView) ViewBindings.findChildViewById(view, R.id.rank_score_top_2_text_view);
                                                                                    if (rankScoreTop2Text != null) {
                                                                                        LorradorGradientTextView rankScoreTop3Text = (LorradorGradientTextView) ViewBindings.findChildViewById(view, R.id.rank_score_top_3_text_view);
                                                                                        if (rankScoreTop3Text != null) {
                                                                                            // This checks only that the mine background image is
                                                                                            // present, after the scores and before the list.
                                                                                            if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.rank_week_list_mine_bg_image_view)) != null) {
                                                                                                RecyclerView rankWeekListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rank_week_list_recycler_view);
                                                                                                if (rankWeekListRecyclerView != null) {
                                                                                                    // The footer image is required even though no field
                                                                                                    // refers to it, so a layout that drops it fails
                                                                                                    // bind.
                                                                                                    if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.rank_week_list_top_footer_image_view)) != null) {
                                                                                                        AppCompatImageView ruleImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.rule_image_view);
                                                                                                        if (ruleImage != null) {
                                                                                                            // title_text_view is cast to
                                                                                                            // LorradorGradientTextView and discarded, so its
                                                                                                            // class still matters.
                                                                                                            if (((LorradorGradientTextView) ViewBindings.findChildViewById(view, R.id.title_text_view)) != null) {
                                                                                                                // The toolbar ID is required only for its presence
                                                                                                                // here and must resolve to an AppCompatImageView or
                                                                                                                // a subclass. It is the last check before the gender
                                                                                                                // views.
                                                                                                                if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.toolbar)) != null) {
                                                                                                                    UserGenderView userGenderTop1View = (UserGenderView) ViewBindings.findChildViewById(view, R.id.user_gender_background_top_1_text_view);
                                                                                                                    if (userGenderTop1View != null) {
                                                                                                                        UserGenderView userGenderTop2View = (UserGenderView) ViewBindings.findChildViewById(view, R.id.user_gender_background_top_2_text_view);
                                                                                                                        if (userGenderTop2View != null) {
                                                                                                                            UserGenderView userGenderTop3View = (UserGenderView) ViewBindings.findChildViewById(view, R.id.user_gender_background_top_3_text_view);
                                                                                                                            if (userGenderTop3View != null) {
                                                                                                                                // This is the only success exit: all thirty lookups
                                                                                                                                // returned non-null. The root is cast to
                                                                                                                                // ConstraintLayout only now, so a root of another
                                                                                                                                // type surfaces as ClassCastException after every
                                                                                                                                // child check passes.
                                                                                                                                return new RankWeekListBinding((ConstraintLayout) view, arrowLeftImage, avatarImage, hallOfFameText, mineRankText, nationalFlagTop1Image, nationalFlagTop2Image, nationalFlagTop3Image, nickNameText, rankAvatarTop1Image, rankAvatarTop2Image, rankAvatarTop3Image, rankNickNameTop1Text, rankNickNameTop2Text, rankNickNameTop3Text, rankScoreText, rankScoreTop1Text, rankScoreTop2Text, rankScoreTop3Text, rankWeekListRecyclerView, ruleImage, userGenderTop1View, userGenderTop2View, userGenderTop3View);
                                                                                                                            }
                                                                                                                            // From here outward, each else maps one failed
                                                                                                                            // lookup to its ID, mirroring the nesting: the
                                                                                                                            // innermost else handles the last lookup and the
                                                                                                                            // outermost handles the first.
                                                                                                                            id = R.id.user_gender_background_top_3_text_view;
                                                                                                                        } else {
                                                                                                                            id = R.id.user_gender_background_top_2_text_view;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        id = R.id.user_gender_background_top_1_text_view;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    id = R.id.toolbar;
                                                                                                                }
                                                                                                            } else {
                                                                                                                id = R.id.title_text_view;
                                                                                                            }
                                                                                                        } else {
                                                                                                            id = R.id.rule_image_view;
                                                                                                        }
                                                                                                    } else {
                                                                                                        id = R.id.rank_week_list_top_footer_image_view;
                                                                                                    }
                                                                                                } else {
                                                                                                    id = R.id.rank_week_list_recycler_view;
                                                                                                }
                                                                                            } else {
                                                                                                id = R.id.rank_week_list_mine_bg_image_view;
                                                                                            }
                                                                                        } else {
                                                                                            id = R.id.rank_score_top_3_text_view;
                                                                                        }
                                                                                    } else {
                                                                                        id = R.id.rank_score_top_2_text_view;
                                                                                    }
                                                                                } else {
                                                                                    id = R.id.rank_score_top_1_text_view;
                                                                                }
                                                                            } else {
                                                                                id = R.id.rank_score_text_view;
                                                                            }
                                                                        } else {
                                                                            id = R.id.rank_nick_name_top_3_text_view;
                                                                        }
                                                                    } else {
                                                                        id = R.id.rank_nick_name_top_2_text_view;
                                                                    }
                                                                } else {
                                                                    id = R.id.rank_nick_name_top_1_text_view;
                                                                }
                                                            } else {
                                                                id = R.id.rank_headwear_top_3_image_view;
                                                            }
                                                        } else {
                                                            id = R.id.rank_headwear_top_2_image_view;
                                                        }
                                                    } else {
                                                        id = R.id.rank_headwear_top_1_image_view;
                                                    }
                                                } else {
                                                    id = R.id.rank_avatar_top_3_img;
                                                }
                                            } else {
                                                id = R.id.rank_avatar_top_2_img;
                                            }
                                        } else {
                                            id = R.id.rank_avatar_top_1_img;
                                        }
                                    } else {
                                        id = R.id.nick_name_text_view;
                                    }
                                } else {
                                    id = R.id.national_flag_top_3_image_view;
                                }
                            } else {
                                id = R.id.national_flag_top_2_image_view;
                            }
                        } else {
                            id = R.id.national_flag_top_1_image_view;
                        }
                    } else {
                        id = R.id.mine_rank_text_view;
                    }
                } else {
                    id = R.id.hall_of_fame_text_view;
                }
            } else {
                id = R.id.avatar_img;
            }
        } else {
            id = R.id.arrow_left_image_view;
        }
        // Example: if rank_avatar_top_2_img and toolbar are both absent, the chain stops at the
        // avatar, so id holds rank_avatar_top_2_img and the message names only that resource. The
        // toolbar check is never reached, and the exception type is NullPointerException even
        // though nothing was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * Binds the views of the user-info screen layout so callers reach them through typed fields
 * instead of repeated id lookups. Either inflate parses the layout and hands its root to bind, or
 * a caller passes an already inflated root to bind directly. bind looks up 36 descendants by id,
 * in a fixed order, and passes 30 of them with the root to the constructor. A missing descendant
 * stops the lookup chain and raises an exception naming the first absent id. After construction
 * the binding holds only final references, and getRoot returns the same root view bind received.
 */
package app.databinding2;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.androidx.widget.DrawableTextView;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;
import com.elronor.wego_component.widget.agency.UserAgencyView;
import com.elronor.wego_component.widget.avatar.UserAvatarView;
import com.elronor.wego_component.widget.gender.UserGenderView;
import com.elronor.wego_component.widget.level.CharmLevelSmallIconImageVIew;
import com.elronor.wego_component.widget.level.WealthLevelSmallIconImageVIew;
import com.elronor.wego_component.widget.medal.MedalHorizontalScrollableListView;
import com.elronor.wego_component.widget.prettyno.PrettyNoView;
import com.elronor.wego_component.widget.relationship.UserRelationAvatarView;
import com.elronor.wego_component.widget.vip.VipExclusiveTextView;
import com.elronor.wego_component.widget.vip.VipIconImageView;
import com.elronor.wego_user.widget.gift.UserCenterGiftWallView;
import com.elronor.wego_user.widget.medal.UserCenterMedalsView;
import com.elronor.wego_user.widget.mine.MineBannerView;
import com.elronor.wego_user.widget.mine.MineGameView;
import com.elronor.wego_user.widget.ranking.ContributionListView;
import com.elronor.wego_user.widget.relationship.UserCenterRelationshipView;
import com.elronor.wego_user.widget.state.UserStateView;
import com.elronor.wego_user.widget.track.RoomTrackView;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBinding;

/**
 * Immutable holder of view references: every field is final and assigned once in the constructor,
 * so a binding always describes one inflated view tree. To reach a different tree, build a new
 * binding with bind or inflate.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
   @NonNull
   public final FrameLayout rootView;
   @NonNull
   public final ShapeableImageView avatarImageView;
   @NonNull
   public final CharmLevelSmallIconImageVIew charmLevelIconImageView;
   @NonNull
   public final SVGAImageView fullScreenSvgaImageView;
   @NonNull
   public final AnimView fullScreenVapImageView;
   @NonNull
   public final MineBannerView mineBannerView;
   @NonNull
   public final MineGameView mineGameView;
   @NonNull
   public final ShapeableImageView nationalFlagImageView;
   @NonNull
   public final RoomTrackView roomTrackView;
   @NonNull
   public final AppToolBar toolbar;
   @NonNull
   public final AppCompatTextView tvFollowedCount;
   @NonNull
   public final DrawableTextView tvFollowedNotify;
   @NonNull
   public final AppCompatTextView tvFollowingCount;
   @NonNull
   public final PrettyNoView tvId;
   @NonNull
   public final VipExclusiveTextView tvNickname;
   @NonNull
   public final AppCompatTextView tvVisitorsCount;
   @NonNull
   public final UserAgencyView userAgencyView;
   @NonNull
   public final UserAvatarView userAvatarImageView;
   @NonNull
   public final AppCompatTextView userDescContentTextView;
   @NonNull
   public final UserGenderView userGenderBackgroundTextView;
   @NonNull
   public final UserCenterGiftWallView userGiftWallView;
   @NonNull
   public final UserCenterMedalsView userMedalsGridView;
   @NonNull
   public final MedalHorizontalScrollableListView userMedalsListView;
   @NonNull
   public final ContributionListView userRankView;
   @NonNull
   public final UserRelationAvatarView userRelationAvatarView;
   @NonNull
   public final UserCenterRelationshipView userRelationshipView;
   @NonNull
   public final UserStateView userStateView;
   @NonNull
   public final AppCompatImageView userVipBackgroundImageView;
   @NonNull
   public final AppCompatImageView userVipShouldersImageView;
   @NonNull
   public final VipIconImageView vipLevelImageView;
   @NonNull
   public final WealthLevelSmallIconImageVIew wealthLevelIconImageView;

   /**
    * Stores each argument without checking it; the NonNull annotations only document the contract.
    * bind is the path that guarantees non-null values, because it calls this constructor only
    * after every lookup has succeeded. Several parameters share a type, for example
    * avatarImageView and nationalFlagImageView are both ShapeableImageView, and tvFollowedCount,
    * tvFollowingCount, tvVisitorsCount and userDescContentTextView are all AppCompatTextView. A
    * swapped argument among these compiles silently and wires a field to the wrong view, so new
    * parameters must keep the same position here, in the field list and in the call inside bind.
    */
   public ActivityUserInfoBinding(@NonNull FrameLayout rootView, @NonNull ShapeableImageView avatarImageView, @NonNull CharmLevelSmallIconImageVIew charmLevelIconImageView, @NonNull SVGAImageView fullScreenSvgaImageView, @NonNull AnimView fullScreenVapImageView, @NonNull MineBannerView mineBannerView, @NonNull MineGameView mineGameView, @NonNull ShapeableImageView nationalFlagImageView, @NonNull RoomTrackView roomTrackView, @NonNull AppToolBar toolbar, @NonNull AppCompatTextView tvFollowedCount, @NonNull DrawableTextView tvFollowedNotify, @NonNull AppCompatTextView tvFollowingCount, @NonNull PrettyNoView tvId, @NonNull VipExclusiveTextView tvNickname, @NonNull AppCompatTextView tvVisitorsCount, @NonNull UserAgencyView userAgencyView, @NonNull UserAvatarView userAvatarImageView, @NonNull AppCompatTextView userDescContentTextView, @NonNull UserGenderView userGenderBackgroundTextView, @NonNull UserCenterGiftWallView userGiftWallView, @NonNull UserCenterMedalsView userMedalsGridView, @NonNull MedalHorizontalScrollableListView userMedalsListView, @NonNull ContributionListView userRankView, @NonNull UserRelationAvatarView userRelationAvatarView, @NonNull UserCenterRelationshipView userRelationshipView, @NonNull UserStateView userStateView, @NonNull AppCompatImageView userVipBackgroundImageView, @NonNull AppCompatImageView userVipShouldersImageView, @NonNull VipIconImageView vipLevelImageView, @NonNull WealthLevelSmallIconImageVIew wealthLevelIconImageView) {
      this.rootView = rootView;
      this.avatarImageView = avatarImageView;
      this.charmLevelIconImageView = charmLevelIconImageView;
      this.fullScreenSvgaImageView = fullScreenSvgaImageView;
      this.fullScreenVapImageView = fullScreenVapImageView;
      this.mineBannerView = mineBannerView;
      this.mineGameView = mineGameView;
      this.nationalFlagImageView = nationalFlagImageView;
      this.roomTrackView = roomTrackView;
      this.toolbar = toolbar;
      this.tvFollowedCount = tvFollowedCount;
      this.tvFollowedNotify = tvFollowedNotify;
      this.tvFollowingCount = tvFollowingCount;
      this.tvId = tvId;
      this.tvNickname = tvNickname;
      this.tvVisitorsCount = tvVisitorsCount;
      this.userAgencyView = userAgencyView;
      this.userAvatarImageView = userAvatarImageView;
      this.userDescContentTextView = userDescContentTextView;
      this.userGenderBackgroundTextView = userGenderBackgroundTextView;
      this.userGiftWallView = userGiftWallView;
      this.userMedalsGridView = userMedalsGridView;
      this.userMedalsListView = userMedalsListView;
      this.userRankView = userRankView;
      this.userRelationAvatarView = userRelationAvatarView;
      this.userRelationshipView = userRelationshipView;
      this.userStateView = userStateView;
      this.userVipBackgroundImageView = userVipBackgroundImageView;
      this.userVipShouldersImageView = userVipShouldersImageView;
      this.vipLevelImageView = vipLevelImageView;
      this.wealthLevelIconImageView = wealthLevelIconImageView;
   }

   /**
    * Resolves every required descendant of rootView by id and builds the binding. It returns only
    * when all 36 lookups find a view; otherwise it throws. Each cast also throws
    * ClassCastException if the layout declares a view of another class under that id. rootView
    * itself must be a FrameLayout, and that cast happens only after all lookups succeed.
    */
   @NonNull
   public static ActivityUserInfoBinding bind(@NonNull View rootView) {
      // missingId always holds the id of the lookup about to run. When a lookup yields null,
      // control leaves the nested ifs with missingId still naming that id, which the error message
      // after the nest reports.
      int missingId = R.id.avatar_image_view;
      // findChildViewById searches the views under rootView for this id and yields null when none
      // carries it. That null is what the enclosing if tests.
      ShapeableImageView avatarImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.avatar_image_view);
      // Each lookup nests inside the success branch of the one before, so the order of these
      // blocks fixes which id is reported when several are absent. Only the first absent one in
      // this order is named.
      if (avatarImageView != null) {
         // Updated before the lookup rather than after, so a failure at this step reports this id
         // and not the previous, already found one.
         missingId = R.id.charmLevelIconImageView;
         CharmLevelSmallIconImageVIew charmLevelIconImageView = (CharmLevelSmallIconImageVIew) ViewBindings.findChildViewById(rootView, R.id.charmLevelIconImageView);
         if (charmLevelIconImageView != null) {
            missingId = R.id.fullScreenSvgAImageView;
            // The id spelling differs from the field name here too; the layout must declare
            // exactly this id for the lookup to succeed.
            SVGAImageView fullScreenSvgaImageView = (SVGAImageView) ViewBindings.findChildViewById(rootView, R.id.fullScreenSvgAImageView);
            if (fullScreenSvgaImageView != null) {
               missingId = R.id.fullScreenVapAImageView;
               AnimView fullScreenVapImageView = (AnimView) ViewBindings.findChildViewById(rootView, R.id.fullScreenVapAImageView);
               if (fullScreenVapImageView != null) {
                  missingId = R.id.headwear_svga_image_view;
                  // The headwear view must be present for bind to succeed, and its absence throws
                  // with this id. The binding exposes no field for it, so callers cannot reach it
                  // through this class.
                  SVGAImageView headwearSvgaImageView = (SVGAImageView) ViewBindings.findChildViewById(rootView, R.id.headwear_svga_image_view);
                  if (headwearSvgaImageView != null) {
                     missingId = R.id.mineBannerView;
                     MineBannerView mineBannerView = (MineBannerView) ViewBindings.findChildViewById(rootView, R.id.mineBannerView);
                     if (mineBannerView != null) {
                        missingId = R.id.mineGameView;
                        MineGameView mineGameView = (MineGameView) ViewBindings.findChildViewById(rootView, R.id.mineGameView);
                        if (mineGameView != null) {
                           missingId = R.id.nationalFlagImageView;
                           ShapeableImageView nationalFlagImageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.nationalFlagImageView);
                           if (nationalFlagImageView != null) {
                              missingId = R.id.room_track_view;
                              RoomTrackView roomTrackView = (RoomTrackView) ViewBindings.findChildViewById(rootView, R.id.room_track_view);
                              if (roomTrackView != null) {
                                 // The toolbar is an AppToolBar here, so a plain toolbar under
                                 // this id in the layout fails the cast even though the id
                                 // matches.
                                 missingId = R.id.toolbar;
                                 AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                 if (toolbar != null) {
                                    missingId = R.id.tv_followed_count;
                                    AppCompatTextView tvFollowedCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_followed_count);
                                    if (tvFollowedCount != null) {
                                       missingId = R.id.tv_followed_count_label;
                                       // The label views for followed, following and visitors
                                       // counts, the agency divider and the details background are
                                       // required like the others. Bind fails if any is missing,
                                       // yet none of them is passed to the constructor.
                                       AppCompatTextView tvFollowedCountLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_followed_count_label);
                                       if (tvFollowedCountLabel != null) {
                                          missingId = R.id.tv_followed_notify;
                                          DrawableTextView tvFollowedNotify = (DrawableTextView) ViewBindings.findChildViewById(rootView, R.id.tv_followed_notify);
                                          if (tvFollowedNotify != null) {
                                             missingId = R.id.tv_following_count;
                                             AppCompatTextView tvFollowingCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_following_count);
                                             if (tvFollowingCount != null) {
                                                missingId = R.id.tv_following_count_label;
                                                AppCompatTextView tvFollowingCountLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tv_following_count_label);
                                                if (tvFollowingCountLabel != null) {
                                                   missingId = R.id.tvId;
                                                   // tvId is typed as PrettyNoView, not a text view,
                                                   // despite its name. Code that treats it as a
                                                   // TextView must go through that class.
                                                   PrettyNoView tvId = (PrettyNoView) ViewBindings.findChildViewById(rootView, R.id.tvId);
                                                   if (tvId != null) {
                                                      missingId = R.id.tvNickname;
                                                      VipExclusiveTextView tvNickname = (VipExclusiveTextView) ViewBindings.findChildViewById(rootView, R.id.tvNickname);
                                                      if (tvNickname != null) {
                                                         // Worked example: if the layout has every view up to
                                                         // tvNickname but lacks tvVisitorsCount, missingId is
                                                         // set to R.id.tvVisitorsCount here. The lookup
                                                         // returns null, every enclosing block ends, and bind
                                                         // throws with that id's resource name.
                                                         missingId = R.id.tvVisitorsCount;
                                                         AppCompatTextView tvVisitorsCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvVisitorsCount);
                                                         if (tvVisitorsCount != null) {
                                                            missingId = R.id.tvVisitorsCount_label;
                                                            AppCompatTextView tvVisitorsCountLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvVisitorsCount_label);
                                                            if (tvVisitorsCountLabel != null) {
                                                               missingId = R.id.userAgencyDividerView;
                                                               DrawableTextView userAgencyDividerView = (DrawableTextView) ViewBindings.findChildViewById(rootView, R.id.userAgencyDividerView);
                                                               if (userAgencyDividerView != null) {
                                                                  missingId = R.id.userAgencyView;
                                                                  UserAgencyView userAgencyView = (UserAgencyView) ViewBindings.findChildViewById(rootView, R.id.userAgencyView);
                                                                  if (userAgencyView != null) {
                                                                     missingId = R.id.userAvatarImageView;
                                                                     UserAvatarView userAvatarImageView = (UserAvatarView) ViewBindings.findChildViewById(rootView, R.id.userAvatarImageView);
                                                                     if (userAvatarImageView != null) {
                                                                        missingId = R.id.userDescContentTextView;
                                                                        AppCompatTextView userDescContentTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.userDescContentTextView);
                                                                        if (userDescContentTextView != null) {
                                                                           missingId = R.id.userGenderBackgroundTextView;
                                                                           UserGenderView userGenderBackgroundTextView = (UserGenderView) ViewBindings.findChildViewById(rootView, R.id.userGenderBackgroundTextView);
                                                                           if (userGenderBackgroundTextView != null) {
                                                                              missingId = R.id.userGiftWallView;
                                                                              UserCenterGiftWallView userGiftWallView = (UserCenterGiftWallView) ViewBindings.findChildViewById(rootView, R.id.userGiftWallView);
                                                                              if (userGiftWallView != null) {
                                                                                 missingId = R.id.user_info_details_background_text_view;
                                                                                 // This background view is cast to DrawableTextView,
                                                                                 // the same type as tvFollowedNotify and the agency
                                                                                 // divider. The cast alone therefore cannot catch two
                                                                                 // of these ids being swapped in the layout.
                                                                                 DrawableTextView userInfoDetailsBackgroundTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, R.id.user_info_details_background_text_view);
                                                                                 if (userInfoDetailsBackgroundTextView != null) {
                                                                                    missingId = R.id.userMedalsGridView;
                                                                                    UserCenterMedalsView userMedalsGridView = (UserCenterMedalsView) ViewBindings.findChildViewById(rootView, R.id.userMedalsGridView);
                                                                                    if (userMedalsGridView != null) {
                                                                                       missingId = R.id.userMedalsListView;
                                                                                       MedalHorizontalScrollableListView userMedalsListView = (MedalHorizontalScrollableListView) ViewBindings.findChildViewById(rootView, R.id.userMedalsListView);
                                                                                       if (userMedalsListView != null) {
                                                                                          missingId = R.id.userRankView;
                                                                                          ContributionListView userRankView = (ContributionListView) ViewBindings.findChildViewById(rootView, R.id.userRankView);
                                                                                          if (userRankView != null) {
                                                                                             missingId = R.id.user_relation_avatar_view;
                                                                                             // Unlike most ids in this method, this one is
                                                                                             // written in snake case while the field is camel
                                                                                             // case. The lookup depends only on the id.
                                                                                             UserRelationAvatarView userRelationAvatarView = (UserRelationAvatarView) ViewBindings.findChildViewById(rootView, R.id.user_relation_avatar_view);
                                                                                             if (userRelationAvatarView != null) {
                                                                                                missingId = R.id.userRelationshipView;
                                                                                                UserCenterRelationshipView userRelationshipView = (UserCenterRelationshipView) ViewBindings.findChildViewById(rootView, R.id.userRelationshipView);
                                                                                                if (userRelationshipView != null) {
                                                                                                   missingId = R.id.userStateView;
                                                                                                   UserStateView userStateView = (UserStateView) ViewBindings.findChildViewById(rootView, R.id.userStateView);
                                                                                                   if (userStateView != null) {
                                                                                                      missingId = R.id.userVipBackgroundImageView;
                                                                                                      AppCompatImageView userVipBackgroundImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.userVipBackgroundImageView);
                                                                                                      if (userVipBackgroundImageView != null) {
                                                                                                         missingId = R.id.userVipShouldersImageView;
                                                                                                         AppCompatImageView userVipShouldersImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.userVipShouldersImageView);
                                                                                                         if (userVipShouldersImageView != null) {
                                                                                                            missingId = R.id.vipLevelImageView;
                                                                                                            VipIconImageView vipLevelImageView = (VipIconImageView) ViewBindings.findChildViewById(rootView, R.id.vipLevelImageView);
                                                                                                            if (vipLevelImageView != null) {
                                                                                                               missingId = R.id.wealthLevelIconImageView;
                                                                                                               // This is the last lookup, so reaching its success
                                                                                                               // branch means all 36 views were found and missingId
                                                                                                               // is no longer needed.
                                                                                                               WealthLevelSmallIconImageVIew wealthLevelIconImageView = (WealthLevelSmallIconImageVIew) ViewBindings.findChildViewById(rootView, R.id.wealthLevelIconImageView);
                                                                                                               if (wealthLevelIconImageView != null) {
                                                                                                                  // The root is cast to FrameLayout only here, so a
                                                                                                                  // root of another type passes every lookup and then
                                                                                                                  // fails with ClassCastException instead of the
                                                                                                                  // missing-view exception. Arguments follow the
                                                                                                                  // constructor's parameter order exactly.
                                                                                                                  return new ActivityUserInfoBinding((FrameLayout)rootView, avatarImageView, charmLevelIconImageView, fullScreenSvgaImageView, fullScreenVapImageView, mineBannerView, mineGameView, nationalFlagImageView, roomTrackView, toolbar, tvFollowedCount, tvFollowedNotify, tvFollowingCount, tvId, tvNickname, tvVisitorsCount, userAgencyView, userAvatarImageView, userDescContentTextView, userGenderBackgroundTextView, userGiftWallView, userMedalsGridView, userMedalsListView, userRankView, userRelationAvatarView, userRelationshipView, userStateView, userVipBackgroundImageView, userVipShouldersImageView, vipLevelImageView, wealthLevelIconImageView);
                                                                                                               }
                                                                                                            }
                                                                                                         }
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null. getResourceName turns the numeric id into its
      // readable package:type/entry form, and it throws Resources.NotFoundException if the id is
      // unknown to rootView's resources.
      String resourceName = rootView.getResources().getResourceName(missingId);
      // The NullPointerException is unchecked, so callers are not forced to handle it. Its message
      // carries the resource name, such as the entry for tvVisitorsCount in the example above,
      // which points straight at the id absent from the layout.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Convenience path that inflates the layout and binds it in one call. The returned root is not
    * attached to any parent, so the caller must add getRoot to a window or container itself.
    */
   @NonNull
   public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
      // With a null parent and attachToRoot false, the inflated tree stands alone. Layout
      // parameters on its outermost element are not resolved against any container until the
      // caller attaches it.
      return bind(inflater.inflate(R.layout.activity_user_info, null, false));
   }

   /**
    * Satisfies the ViewBinding contract by exposing the bound root. This is the view callers
    * attach, typically as an activity's content view.
    */
   @Override
   @NonNull
   public final View getRoot() {
      // Returns the same FrameLayout instance that bind cast from its argument, so identity checks
      // against that view hold.
      return this.rootView;
   }
}

/*
 * Gives typed access to the layout activity_lorrador_game_prepare: a start text, two icon images,
 * a notification view, bets, magic and mode texts with two visibility groups, a marquee name, an
 * ID text, a RecyclerView and a toolbar. inflate builds the layout with no parent and passes it to
 * bind, which looks up eighteen child IDs. Each lookup is nested inside the success of the one
 * before, and the binding is constructed only when every one resolves. Five views, three title
 * texts, an invite tips text and a room info image, are required but not kept.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.widget.AppToolBar;
import com.qualerix.androidx.widget.DrawableTextView;
import com.elronor.wego_component.widget.marquee.MarqueeTextView;
import com.elronor.wego_component.widget.nim.MsgNotifyView;
import com.elronor.wego_component.widget.text.BoundDrawableTextView;
import com.calvenor.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LorradorPrepareGameBinding implements ViewBinding {

    public final ConstraintLayout root;

    /**
     * Bound from lorrador_create_start_text_view, the first ID bind checks, so a layout lacking it
     * fails before any other lookup.
     */
    public final AppCompatTextView createStartTextView;

    /**
     * Bound from lorrador_game_2_v_2_icon; the field name reorders the ID's words, so search the
     * layout by ID rather than by field name.
     */
    public final AppCompatImageView game2v2IconImageView;

    /**
     * Bound from lorrador_game_notify_msg; the layout element must be a MsgNotifyView or a
     * subclass, or the cast in bind throws ClassCastException.
     */
    public final MsgNotifyView gameNotifyMsgView;

    /**
     * Bound from lorrador_prepare_game_bets_text_view, a BoundDrawableTextView; its title text is
     * required by bind but not exposed.
     */
    public final BoundDrawableTextView betsTextView;

    public final AppCompatImageView prepareGameIconImageView;

    /**
     * ConstraintLayout Group bound from lorrador_prepare_game_magic_group; changing its visibility
     * applies to every view its XML references, so the magic row can be toggled in one call.
     */
    public final Group magicGroup;

    public final AppCompatTextView magicTextView;

    /**
     * Group for the mode row, bound from lorrador_prepare_game_mode_group; it behaves like
     * magicGroup for the views it references.
     */
    public final Group modeGroup;

    public final AppCompatTextView modeTextView;

    /**
     * MarqueeTextView bound from lorrador_prepare_game_name_text_view; the cast in bind fails if
     * the layout declares a plain text view there.
     */
    public final MarqueeTextView nameTextView;

    /**
     * DrawableTextView bound from lorrador_prepare_id_text_view; only DrawableTextView and its
     * subclasses pass the cast in bind.
     */
    public final DrawableTextView idTextView;

    /**
     * Bound from lorrador_prepare_recycler_list; bind only finds it and attaches no adapter, so
     * the caller must supply one before any items appear.
     */
    public final RecyclerView recyclerList;

    /**
     * AppToolBar bound from the generic ID toolbar; it is the last lookup in bind, so its absence
     * is detected only after seventeen other searches.
     */
    public final AppToolBar toolbar;

    /**
     * Arguments run in a fixed order that bind must match; several same-typed pairs, such as
     * magicGroup and modeGroup, magicTextView and modeTextView, or the two icon image views, would
     * compile if swapped and silently bind the wrong views.
     */
    public LorradorPrepareGameBinding(ConstraintLayout rootView,
                                    AppCompatTextView createStartTextView,
                                    AppCompatImageView game2v2IconImageView,
                                    MsgNotifyView gameNotifyMsgView,
                                    BoundDrawableTextView betsTextView,
                                    AppCompatImageView prepareGameIconImageView,
                                    Group magicGroup,
                                    AppCompatTextView magicTextView,
                                    Group modeGroup,
                                    AppCompatTextView modeTextView,
                                    MarqueeTextView nameTextView,
                                    DrawableTextView idTextView,
                                    RecyclerView recyclerList,
                                    AppToolBar toolbar) {
        // Each field is final and assigned once here, so a binding always refers to the view tree
        // it was created for.
        this.root                    = rootView;
        this.createStartTextView     = createStartTextView;
        this.game2v2IconImageView    = game2v2IconImageView;
        this.gameNotifyMsgView       = gameNotifyMsgView;
        // Assignments follow the parameter order; when a view is added, the field, parameter,
        // assignment and bind's argument list all need the same position.
        this.betsTextView            = betsTextView;
        this.prepareGameIconImageView = prepareGameIconImageView;
        this.magicGroup              = magicGroup;
        this.magicTextView           = magicTextView;
        this.modeGroup               = modeGroup;
        this.modeTextView            = modeTextView;
        this.nameTextView            = nameTextView;
        this.idTextView              = idTextView;
        this.recyclerList            = recyclerList;
        this.toolbar                 = toolbar;
    }

    @Override
    public View getRoot() {
        // Returns the ConstraintLayout bind received, typed as View as the ViewBinding interface
        // requires.
        return root;
    }

    public static LorradorPrepareGameBinding bind(View rootView) {
        // Reassigned before each lookup; when a lookup returns null, control falls out of every
        // nested block with viewId still naming that view.
        int viewId;
        // lorrador_create_start_text_view
        {
            viewId = R.id.lorrador_create_start_text_view;
            // findChildViewById searches rootView's descendants, not rootView itself; a child with
            // this ID but another class throws ClassCastException here rather than the
            // missing-view error.
            AppCompatTextView createStartTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
            if (createStartTextView != null) {
                // lorrador_game_2_v_2_icon
                {
                    viewId = R.id.lorrador_game_2_v_2_icon;
                    // The second requirement; an absent view here stops bind before the
                    // notification view is searched.
                    AppCompatImageView game2v2IconImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                    if (game2v2IconImageView != null) {
                        // lorrador_game_notify_msg
                        {
                            viewId = R.id.lorrador_game_notify_msg;
                            // Casting a null lookup result does not throw in Java, so it is the
                            // null check after each cast, not the cast, that detects a missing
                            // view.
                            MsgNotifyView gameNotifyMsgView = (MsgNotifyView) ViewBindings.findChildViewById(rootView, viewId);
                            if (gameNotifyMsgView != null) {
                                // lorrador_prepare_game_bets_text_view
                                {
                                    viewId = R.id.lorrador_prepare_game_bets_text_view;
                                    BoundDrawableTextView betsTextView = (BoundDrawableTextView) ViewBindings.findChildViewById(rootView, viewId);
                                    if (betsTextView != null) {
                                        // lorrador_prepare_game_bets_title_text_view
                                        {
                                            viewId = R.id.lorrador_prepare_game_bets_title_text_view;
                                            // Required but not kept: the bets title must be
                                            // present for bind to succeed, yet no field or
                                            // constructor argument carries it.
                                            AppCompatTextView prepareBetsTitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                                            if (prepareBetsTitleText != null) {
                                                // lorrador_prepare_game_icon_image_view
                                                {
                                                    viewId = R.id.lorrador_prepare_game_icon_image_view;
                                                    // Second stored icon; its ID carries prepare_game
                                                    // where the 2v2 icon's does not, which tells the two
                                                    // same-typed fields apart in the layout.
                                                    AppCompatImageView prepareGameIconImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                    if (prepareGameIconImageView != null) {
                                                        // lorrador_prepare_game_magic_group
                                                        {
                                                            viewId = R.id.lorrador_prepare_game_magic_group;
                                                            // A Group is found like any other child, since it is
                                                            // a View in the hierarchy.
                                                            Group magicGroup = (Group) ViewBindings.findChildViewById(rootView, viewId);
                                                            if (magicGroup != null) {
                                                                // lorrador_prepare_game_magic_text_view
                                                                {
                                                                    viewId = R.id.lorrador_prepare_game_magic_text_view;
                                                                    // Magic value text, stored as magicTextView; its
                                                                    // group is required one step earlier and its title
                                                                    // one step later.
                                                                    AppCompatTextView magicTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (magicTextView != null) {
                                                                        // lorrador_prepare_game_magic_title_text_view
                                                                        {
                                                                            viewId = R.id.lorrador_prepare_game_magic_title_text_view;
                                                                            // The magic title, like the bets title, is checked
                                                                            // for presence only and dropped after the check.
                                                                            AppCompatTextView magicTitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                            if (magicTitleText != null) {
                                                                                // lorrador_prepare_game_mode_group
                                                                                {
                                                                                    viewId = R.id.lorrador_prepare_game_mode_group;
                                                                                    Group modeGroup = (Group) ViewBindings.findChildViewById(rootView, viewId);
                                                                                    if (modeGroup != null) {
                                                                                        // lorrador_prepare_game_mode_text_view
                                                                                        {
                                                                                            viewId = R.id.lorrador_prepare_game_mode_text_view;
                                                                                            // Mode value text sits between the mode group and
                                                                                            // mode title in lookup order, mirroring the magic
                                                                                            // row.
                                                                                            AppCompatTextView modeTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                            if (modeTextView != null) {
                                                                                                // lorrador_prepare_game_mode_title_text_view
                                                                                                {
                                                                                                    viewId = R.id.lorrador_prepare_game_mode_title_text_view;
                                                                                                    // Third title text required but not stored; the mode
                                                                                                    // row therefore needs its group, value and title all
                                                                                                    // present.
                                                                                                    AppCompatTextView modeTitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                    if (modeTitleText != null) {
                                                                                                        // lorrador_prepare_game_name_text_view
                                                                                                        {
                                                                                                            viewId = R.id.lorrador_prepare_game_name_text_view;
                                                                                                            // Cast to MarqueeTextView; a layout with an ordinary
                                                                                                            // text view under this ID fails with
                                                                                                            // ClassCastException, not with the missing-view
                                                                                                            // message.
                                                                                                            MarqueeTextView nameTextView = (MarqueeTextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                            if (nameTextView != null) {
                                                                                                                // lorrador_prepare_id_text_view
                                                                                                                {
                                                                                                                    viewId = R.id.lorrador_prepare_id_text_view;
                                                                                                                    // The layout must declare DrawableTextView or a
                                                                                                                    // subclass here for the cast to pass.
                                                                                                                    DrawableTextView idTextView = (DrawableTextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                    if (idTextView != null) {
                                                                                                                        // lorrador_prepare_invite_tips_text_view
                                                                                                                        {
                                                                                                                            viewId = R.id.lorrador_prepare_invite_tips_text_view;
                                                                                                                            // Invite tips text: required for bind to succeed but
                                                                                                                            // not kept in the binding.
                                                                                                                            AppCompatTextView inviteTipsText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                            if (inviteTipsText != null) {
                                                                                                                                // lorrador_prepare_recycler_list
                                                                                                                                {
                                                                                                                                    viewId = R.id.lorrador_prepare_recycler_list;
                                                                                                                                    // Found before the room info image and toolbar, so a
                                                                                                                                    // layout missing this list reports it even if those
                                                                                                                                    // later views are absent too.
                                                                                                                                    RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                    if (recyclerList != null) {
                                                                                                                                        // lorrador_prepare_room_info_image_view
                                                                                                                                        {
                                                                                                                                            viewId = R.id.lorrador_prepare_room_info_image_view;
                                                                                                                                            // Fifth view required but not stored, looked up by
                                                                                                                                            // lorrador_prepare_room_info_image_view.
                                                                                                                                            AppCompatImageView prepareRoomInfoIconImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                            if (prepareRoomInfoIconImageView != null) {
                                                                                                                                                // toolbar
                                                                                                                                                {
                                                                                                                                                    viewId = R.id.toolbar;
                                                                                                                                                    // Last of eighteen lookups; only when this succeeds
                                                                                                                                                    // does bind construct the binding.
                                                                                                                                                    AppToolBar toolbar = (AppToolBar) ViewBindings.findChildViewById(rootView, viewId);
                                                                                                                                                    if (toolbar != null) {
                                                                                                                                                        // The root is cast only now, so a layout whose top
                                                                                                                                                        // element is not a ConstraintLayout throws
                                                                                                                                                        // ClassCastException after all eighteen lookups
                                                                                                                                                        // succeed.
                                                                                                                                                        return new LorradorPrepareGameBinding(
                                                                                                                                                                (ConstraintLayout) rootView,
                                                                                                                                                                createStartTextView,
                                                                                                                                                                game2v2IconImageView,
                                                                                                                                                                gameNotifyMsgView,
                                                                                                                                                                betsTextView,
                                                                                                                                                                prepareGameIconImageView,
                                                                                                                                                                magicGroup,
                                                                                                                                                                magicTextView,
                                                                                                                                                                modeGroup,
                                                                                                                                                                modeTextView,
                                                                                                                                                                nameTextView,
                                                                                                                                                                idTextView,
                                                                                                                                                                recyclerList,
                                                                                                                                                                toolbar);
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

        // Example: if lorrador_prepare_game_magic_group and toolbar are both missing, the seventh
        // lookup returns null, viewId still holds the magic group's ID, and the message names only
        // that entry.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static LorradorPrepareGameBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns the layout root detached, so
        // XML layout params on it take effect only after the caller attaches getRoot() to a
        // parent.
        View view = inflater.inflate(R.layout.activity_lorrador_game_prepare, null, false);
        return LorradorPrepareGameBinding.bind(view);
    }
}

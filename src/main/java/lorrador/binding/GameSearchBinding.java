/*
 * Binds a screen layout made of a toolbar, an edit text with a search text view, a flow layout and
 * a group with a clear-history image, and a result RecyclerView. bind looks up eight ids in order
 * and keeps seven of the views. It throws NullPointerException naming the first id it cannot find.
 * inflate builds the tree with no parent and delegates to bind.
 */
package lorrador.binding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.androidx.international.widget.tags.RtlTagFlowLayout;
import com.qualerix.androidx.widget.AppToolBar;
import com.calvenor.android.R;

import androidx.viewbinding.ViewBindings;

public final class GameSearchBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final RtlTagFlowLayout flowSearch;
  /**
   * historyGroup is a ConstraintLayout Group, so changing its visibility applies to each view it
   * references.
   */
  public final Group historyGroup;
  public final AppCompatImageView clearHistoryImageView;
  public final AppCompatEditText searchEditText;
  public final AppCompatTextView searchTextView;
  public final RecyclerView resultList;
  public final AppToolBar toolbar;

  public GameSearchBinding(
      final ConstraintLayout root,
      final RtlTagFlowLayout flowSearch,
      final Group historyGroup,
      final AppCompatImageView clearHistoryImageView,
      final AppCompatEditText searchEditText,
      final AppCompatTextView searchTextView,
      final RecyclerView resultList,
      final AppToolBar toolbar) {
    this.root = root;
    this.flowSearch = flowSearch;
    this.historyGroup = historyGroup;
    this.clearHistoryImageView = clearHistoryImageView;
    this.searchEditText = searchEditText;
    this.searchTextView = searchTextView;
    this.resultList = resultList;
    this.toolbar = toolbar;
  }

  @Override
  public final View getRoot() {
    return root;
  }

  public static GameSearchBinding bind(final View root) {
    // idCheck follows each lookup so that the final throw names the one that failed. For example,
    // with the edit text absent, it holds searchEditText.
    int idCheck = R.id.flow_search;
    final RtlTagFlowLayout flowSearch =
        (RtlTagFlowLayout) ViewBindings.findChildViewById(root, R.id.flow_search);
    if (flowSearch != null) {
      final Group historyGroup;
      idCheck = R.id.group_search_history;
      historyGroup = (Group) ViewBindings.findChildViewById(root, R.id.group_search_history);
      if (historyGroup != null) {
        final AppCompatImageView clearHistoryImageView;
        idCheck = R.id.searchClearHistoryImageView;
        clearHistoryImageView =
            (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.searchClearHistoryImageView);
        if (clearHistoryImageView != null) {
          final AppCompatEditText searchEditText;
          idCheck = R.id.searchEditText;
          searchEditText = (AppCompatEditText) ViewBindings.findChildViewById(root, R.id.searchEditText);
          if (searchEditText != null) {
            // The history title view is required for bind to succeed but is not stored, so its
            // text can only be reached through root.
            idCheck = R.id.searchHistoryTitleTextView;
            final AppCompatTextView searchHistoryTitleTextView =
                (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.searchHistoryTitleTextView);
            if (searchHistoryTitleTextView != null) {
              final AppCompatTextView searchTextView;
              idCheck = R.id.searchTextView;
              searchTextView =
                  (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.searchTextView);
              if (searchTextView != null) {
                final RecyclerView resultList;
                idCheck = R.id.lorrador_game_search_rv_list;
                resultList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.lorrador_game_search_rv_list);
                if (resultList != null) {
                  final AppToolBar toolbar;
                  idCheck = R.id.toolbar;
                  toolbar = (AppToolBar) ViewBindings.findChildViewById(root, R.id.toolbar);
                  // The toolbar is the last lookup, and a missing toolbar throws inline with the
                  // same message as the shared path.
                  if (toolbar == null) {
                    final String missingId = root.getResources().getResourceName(idCheck);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                  }
                  // The root is cast to ConstraintLayout only here, after every child lookup. A
                  // root of another type throws ClassCastException.
                  return new GameSearchBinding(
                      (ConstraintLayout) root, flowSearch, historyGroup, clearHistoryImageView,
                      searchEditText, searchTextView, resultList, toolbar);
                }
              }
            }
          }
        }
      }
    }
    // Reached when any lookup before the toolbar returns null. getResourceName throws
    // Resources.NotFoundException if the id has no entry.
    final String missingId = root.getResources().getResourceName(idCheck);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static GameSearchBinding inflate(final LayoutInflater inflater) {
    // The tree is inflated detached, so the caller must place the root into a window or parent.
    return bind(inflater.inflate(R.layout.activity_lorrador_game_search, null, false));
  }
}

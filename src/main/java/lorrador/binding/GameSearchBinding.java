package lorrador.binding;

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

import util.ViewFinder;

/**
 * Holds the views of the game search screen: history tags, the search box, the result list and the
 * toolbar.
 */
public final class GameSearchBinding implements j1.a {
  public final ConstraintLayout root;
  public final RtlTagFlowLayout flowSearch;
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

  /**
   * Eight lookups run in a fixed order, and any null one stops the chain. idCheck is updated
   * before each lookup, so the final throw names the first missing view, not the last one tried.
   */
  public static GameSearchBinding bind(final View root) {
    int idCheck = R.ViewId.flow_search;
    final RtlTagFlowLayout flowSearch =
        (RtlTagFlowLayout) ViewFinder.findView(R.ViewId.flow_search, root);
    if (flowSearch != null) {
      final Group historyGroup;
      idCheck = R.ViewId.group_search_history;
      historyGroup = (Group) ViewFinder.findView(R.ViewId.group_search_history, root);
      if (historyGroup != null) {
        final AppCompatImageView clearHistoryImageView;
        idCheck = R.ViewId.searchClearHistoryImageView;
        clearHistoryImageView =
            (AppCompatImageView) ViewFinder.findView(R.ViewId.searchClearHistoryImageView, root);
        if (clearHistoryImageView != null) {
          final AppCompatEditText searchEditText;
          idCheck = R.ViewId.searchEditText;
          searchEditText = (AppCompatEditText) ViewFinder.findView(R.ViewId.searchEditText, root);
          if (searchEditText != null) {
            // The history title must exist and be an AppCompatTextView, but it is not stored.
            // Callers reach it only through root.
            idCheck = R.ViewId.searchHistoryTitleTextView;
            final AppCompatTextView searchHistoryTitleTextView =
                (AppCompatTextView) ViewFinder.findView(R.ViewId.searchHistoryTitleTextView, root);
            if (searchHistoryTitleTextView != null) {
              final AppCompatTextView searchTextView;
              idCheck = R.ViewId.searchTextView;
              searchTextView =
                  (AppCompatTextView) ViewFinder.findView(R.ViewId.searchTextView, root);
              if (searchTextView != null) {
                final RecyclerView resultList;
                idCheck = R.ViewId.lorrador_game_search_rv_list;
                resultList = (RecyclerView) ViewFinder.findView(R.ViewId.lorrador_game_search_rv_list, root);
                if (resultList != null) {
                  final AppToolBar toolbar;
                  idCheck = R.ViewId.toolbar;
                  toolbar = (AppToolBar) ViewFinder.findView(R.ViewId.toolbar, root);
                  // The toolbar is the last lookup, so a missing toolbar throws here rather than
                  // at the shared throw below.
                  if (toolbar == null) {
                    final String missingId = root.getResources().getResourceName(idCheck);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                  }
                  // root is cast, so the layout's top-level element must be a ConstraintLayout.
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
    final String missingId = root.getResources().getResourceName(idCheck);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static GameSearchBinding inflate(final LayoutInflater inflater) {
    // Inflated with no parent and not attached. The caller owns adding getRoot() to a container.
    return bind(inflater.inflate(R.layout.activity_lorrador_game_search, null, false));
  }
}

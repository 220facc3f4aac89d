/*
 * Declares an abstract data binding type for one layout. It holds five typed child views and a
 * settleFlag variable whose setter a concrete subclass supplies. bind and inflate go through
 * ViewDataBinding, which picks the binding class registered for activity_lorrador_game_settle. The
 * result is returned cast to this type.
 */
package lorrador.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elronor.wego_component.widget.gradient.LorradorStrokeGradientTextView;
import com.calvenor.android.R;

public abstract class GameSettleBinding extends ViewDataBinding {
  /**
   * settleFlag is a boxed Boolean and may be null. Nothing in this class reads or writes it.
   */
  public Boolean settleFlag;

  public final AppCompatTextView titleTextView;
  public final AppCompatTextView messageTextView;
  public final RecyclerView resultRecyclerView;
  public final AppCompatImageView iconImageView;
  public final LorradorStrokeGradientTextView strokeGradientTextView;

  public GameSettleBinding(
      final View root,
      final AppCompatTextView titleTextView,
      final AppCompatTextView messageTextView,
      final RecyclerView resultRecyclerView,
      final AppCompatImageView iconImageView,
      final LorradorStrokeGradientTextView strokeGradientTextView) {
    // super receives a null binding component, the root view and zero local observable fields, so
    // this base binding tracks no observables of its own.
    super(null, root, 0);
    this.titleTextView = titleTextView;
    this.messageTextView = messageTextView;
    this.resultRecyclerView = resultRecyclerView;
    this.iconImageView = iconImageView;
    this.strokeGradientTextView = strokeGradientTextView;
  }

  /**
   * Concrete subclasses implement this setter. Callers hold only this abstract type and set the
   * flag through it.
   */
  public abstract void setSettleFlag(final Boolean settleFlag);

  public static GameSettleBinding bind(final View root) {
    // Reads the shared mapper; the value itself is not used.
    DataBindingUtil.getDefaultComponent();
    // The layout activity_lorrador_game_settle must produce a GameSettleBinding. Any other result
    // fails this cast with ClassCastException.
    return (GameSettleBinding) ViewDataBinding.bind(
        null, root, R.layout.activity_lorrador_game_settle);
  }

  public static GameSettleBinding inflate(final LayoutInflater inflater) {
    // Reads the shared mapper; the value itself is not used.
    DataBindingUtil.getDefaultComponent();
    // inflateInternal, with a null parent, attachToParent false and a null component, returns the
    // binding for a detached tree. If the layout maps to another binding type, the cast throws
    // ClassCastException.
    return (GameSettleBinding) ViewDataBinding.inflateInternal(
        inflater, R.layout.activity_lorrador_game_settle, null, false, null);
  }
}

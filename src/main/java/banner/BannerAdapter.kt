/*
 * Shows the games sheet's banners in a RecyclerView, one picture per entry of items. Each entry's
 * isSelected flag sets its alpha. The click handler moves that flag so that only the tapped banner
 * is selected, rebinds every row, and loads the banner's skipUrl into the host's web view when the
 * host is a GamesBottomSheetDialogFragment.
 */
package banner

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.calvenor.android.R
import com.elronor.wego_core.frame.bean.BannerActivityQuery
import com.elronor.wego_web.dialog.GamesBottomSheetDialogFragment

/**
 * The banner row of the games sheet: one picture per banner, the selected one drawn opaque. A tap
 * selects the banner and opens its page in the sheet's web view.
 */
class BannerAdapter : RecyclerView.Adapter<BannerAdapter.Holder>() {
    /**
     * With any other host, or null, a tap still changes the selection but loads no page.
     */
    var fragment: AnimCallbackRunnable? = null
    /**
     * This list is public and mutable; after changing it, the adapter must be notified, as for any
     * RecyclerView adapter.
     */
    val items = mutableListOf<BannerActivityQuery>()

    class Holder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.dialog_layout_games_bottom_banner_item, parent, false) as ImageView
        )

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.imageView.load(item.alertWinPic)
        holder.imageView.alpha = if (item.isSelected) 1f else 0.5f
        holder.imageView.setOnClickListener {
            // The position is read at click time, since rows can move after binding; NO_POSITION
            // means the row is no longer laid out.
            val index = holder.bindingAdapterPosition
            // Tapping the banner that is already selected does nothing, so its page is not
            // reloaded.
            if (index == RecyclerView.NO_POSITION || items[index].isSelected) return@setOnClickListener
            items.forEachIndexed { i, banner -> banner.isSelected = i == index }
            // Every row is rebound because both the old and the new selected rows change alpha.
            // For example, tapping row 2 of 4 while row 0 is selected rebinds rows 0 to 3.
            notifyItemRangeChanged(0, items.size)
            (fragment as? GamesBottomSheetDialogFragment)?.webView?.loadUrl(items[index].skipUrl)
        }
    }
}

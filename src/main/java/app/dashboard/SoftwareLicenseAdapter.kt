/*
 * Shows one row per library notice and pairs the two string arrays by index. The title array sets
 * the row count. Each bind writes the title and the text straight into the row's views, with no
 * view model.
 */
package app.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CopyrightBindingBase
import com.velnetia.talbevan.R

/**
 * Rows of the licences screen (item_software_license): each open-source library the app uses,
 * with its copyright and licence notice, from the string arrays software_license_titles and
 * software_license_texts.
 */
class SoftwareLicenseAdapter(context: Context) :
    RecyclerView.Adapter<SoftwareLicenseAdapter.LicenseViewHolder>() {

    /**
     * Both arrays are read once at construction, so the rows keep the resources resolved then
     * until a new adapter is made.
     */
    private val titles: Array<String> = context.resources.getStringArray(R.array.software_license_titles)
    private val texts: Array<String> = context.resources.getStringArray(R.array.software_license_texts)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LicenseViewHolder {
        val binding: CopyrightBindingBase = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_software_license, parent, false
        )
        return LicenseViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LicenseViewHolder, position: Int) {
        holder.binding.mTvTitle.text = titles[position]
        holder.binding.mTvCopyRight.text = texts[position]
    }

    /**
     * Because titles sets the count, texts needs at least as many entries, or binding the last
     * rows throws ArrayIndexOutOfBoundsException.
     */
    override fun getItemCount(): Int = titles.size

    class LicenseViewHolder(val binding: CopyrightBindingBase) : RecyclerView.ViewHolder(binding.root)
}

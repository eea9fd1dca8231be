package sms.app.messages.app.message.box.message.me.adapters

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import sms.app.messages.app.message.box.message.adlist.callback.DateFormatter
import sms.app.messages.app.message.box.message.base_module.model.BackupFile
import sms.app.messages.app.message.box.message.me.R
import sms.app.messages.app.message.box.message.me.views.ViewFinder

/**
 * The backup files of the restore dialog: each row shows the file's date, message count and size.
 * A tap on the row asks for a restore from it ([onRestore]), the bin icon for its deletion
 * ([onDelete]). The list is the caller's own; [removeFile] drops one entry from it.
 */
class BackupFilesAdapter(
    private val context: Context,
    private val files: MutableList<BackupFile>,
    private val dateFormatter: DateFormatter,
    private val onRestore: (BackupFile) -> Unit,
    private val onDelete: (BackupFile) -> Unit,
) : RecyclerView.Adapter<BackupFilesAdapter.FileHolder>() {

    class FileHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = ViewFinder.requireChildViewById(view, R.id.backupFileTitle) as TextView
        val summary: TextView = ViewFinder.requireChildViewById(view, R.id.backupFileSummary) as TextView
        val delete: View = ViewFinder.requireChildViewById(view, R.id.backupFileDelete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileHolder =
        FileHolder(LayoutInflater.from(context).inflate(R.layout.item_backup_file, parent, false))

    override fun getItemCount(): Int = files.size

    override fun onBindViewHolder(holder: FileHolder, position: Int) {
        val file = files[position]
        holder.title.text = dateFormatter.format(file.date)
        holder.summary.text = context.getString(
            R.string.backup_file_summary, file.messages, Formatter.formatShortFileSize(context, file.size)
        )
        holder.itemView.setOnClickListener { onRestore(file) }
        holder.delete.setOnClickListener { onDelete(file) }
    }

    fun removeFile(file: BackupFile) {
        val position = files.indexOf(file)
        if (position >= 0) {
            files.removeAt(position)
            notifyItemRemoved(position)
        }
    }
}

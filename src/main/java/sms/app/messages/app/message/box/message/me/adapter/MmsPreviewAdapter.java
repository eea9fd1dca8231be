/*
 * Shows the parts of one MMS message as RecyclerView rows. Image and video parts load as
 * thumbnails through Glide, vCard parts hide both row areas, and every other type is copied from
 * the MMS part provider into app files, then shown as a document row with an icon, a name and a
 * size. setMessageParts swaps the backing list, and updateSelection rebinds rows after the caller
 * changes the shared selection list. While selectedMessage is empty a tap opens the part;
 * otherwise taps go to the long-click callbacks. APK parts go to a save dialog instead of opening.
 */
package sms.app.messages.app.message.box.message.me.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.base_module.model.MmsPart;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.binding.BubbleBinding;
import sms.app.messages.app.message.box.message.me.common.customviews.BubbleImageView;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import androidx.core.content.ContextCompat;
import sms.app.messages.app.message.box.message.me.listeners.CancelClickListener;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.adlist.callback.AppHelpers;
import sms.app.messages.app.message.box.message.me.focus.ViewInflater;
import sms.app.messages.app.message.box.message.me.snap.BaseAdapter;
import sms.app.messages.app.message.box.message.me.snap.BaseViewHolder;
import sms.app.messages.app.message.box.message.me.text.StringUtils;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;

/**
 * Each row is a PartBindingHolder around a BubbleBinding, and onBindViewHolder casts to that type.
 * Only holders made by onCreateViewHolder here can be bound.
 */
public final class MmsPreviewAdapter extends BaseAdapter {
   private final Activity activity;
   /**
    * Holds the ids of selected messages. isMessageSelected reads it to tint rows. The constructor
    * keeps the caller's list by reference, so the caller's changes show up on the next bind.
    */
   private final ArrayList<Long> messagesIdSelectionList;
   /**
    * Only its emptiness is read here. Empty means a tap opens the part; non-empty sends the tap to
    * a long-click callback.
    */
   private final ArrayList<Message> selectedMessage;
   private Message message;
   /**
    * The row source for getItemCount and onBindViewHolder. It holds every part type, not only
    * images.
    */
   private ArrayList<MmsPart> imagesPartList;
   /**
    * Called with the part when an image or video thumbnail is tapped and nothing is selected.
    */
   private final Function1<MmsPart, Unit> onMessagePartClick;
   /**
    * Gets the whole row binding for document rows, on a long press or on a tap while messages are
    * selected.
    */
   private final Function2<MmsPart, BubbleBinding, Unit> onMessagePartLongClick;
   /**
    * Gets the thumbnail view for image and video rows, on a long press or on a tap while messages
    * are selected.
    */
   private final Function2<MmsPart, BubbleImageView, Unit> onMmsPartLongClick;

   public MmsPreviewAdapter(Activity activity, ArrayList<Long> messagesIdSelectionList, ArrayList<Message> selectedMessage, Function1<MmsPart, Unit> onMessagePartClick, Function2<MmsPart, BubbleBinding, Unit> onMessagePartLongClick, Function2<MmsPart, BubbleImageView, Unit> onMmsPartLongClick) {
      this.activity = activity;
      this.messagesIdSelectionList = messagesIdSelectionList;
      this.selectedMessage = selectedMessage;
      this.onMessagePartClick = onMessagePartClick;
      this.onMessagePartLongClick = onMessagePartLongClick;
      this.onMmsPartLongClick = onMmsPartLongClick;

      // Starts empty, so the list shows no rows until setMessageParts supplies parts.
      this.imagesPartList = new ArrayList();

   }

   public static void onAttachmentLongClick(MmsPreviewAdapter adapter, MmsPart imgPartsData, PartBindingHolder holder) {
      adapter.onMessagePartLongClick.invoke(imgPartsData, holder.getBinding());
   }

   /**
    * Handles a tap on a document row. The path and extension come from onBindViewHolder. A missing
    * file gives the "processing" toast, because the copy may not exist yet. Any exception while
    * building the URI or starting the activity gives the "not supported" toast, for example when
    * no app handles the type. Both paths share the toast call at the end.
    */
   public static void onAttachmentClick(MmsPreviewAdapter adapter, MmsPart imgPartsData, PartBindingHolder holder, String attachmentPath, String extension) {
      if (!adapter.selectedMessage.isEmpty()) {
         adapter.onMessagePartLongClick.invoke(imgPartsData, holder.getBinding());
      } else {
         Context context;
         String text;
         if (new File(attachmentPath).exists()) {
            try {
               // APK files are offered for saving instead of being opened
               if (Objects.equals(extension, ".apk")) {
                  adapter.showSaveAttachmentDialog(attachmentPath, imgPartsData);
                  return;
               }
               Context providerContext = adapter.activity;
               // Builds a content URI with the authority "<package name>.provider" so the raw file
               // path is never passed to the other app.
               Uri uri = FileProvider.getUriForFile(providerContext, providerContext.getPackageName() + ".provider", new File(attachmentPath));
               Intent intent = new Intent("android.intent.action.VIEW");
               // HTML parts are opened as "text/html". Every other part keeps its own MIME type
               // from the MMS part.
               intent.setDataAndType(uri, Objects.equals(extension, ".html") ? "text/html" : imgPartsData.getType());
               // Without the read grant, the app that receives the content URI could not open the
               // file.
               intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
               adapter.activity.startActivity(intent);
               return;
            } catch (Exception e) {
               context = adapter.activity;
               text = context.getResources().getString(R.string.file_not_supported);
            }
         } else {
            context = adapter.activity;
            text = context.getResources().getString(R.string.file_is_processing);
         }
         AppHelpers.showToast(context, text);
      }
   }

   /**
    * With nothing selected, a tap opens the part through onMessagePartClick. Otherwise the tap
    * acts like a long press, so the thumbnail's selection handling runs.
    */
   public static void onImageClick(MmsPreviewAdapter adapter, MmsPart imgPartsData, BubbleBinding binding) {
      if (adapter.selectedMessage.isEmpty()) {
         adapter.onMessagePartClick.invoke(imgPartsData);
      } else {
         Function2<MmsPart, BubbleImageView, Unit> onMmsPartLongClick = adapter.onMmsPartLongClick;
         BubbleImageView view = binding.ivThumbnail;
         onMmsPartLongClick.invoke(imgPartsData, view);
      }
   }

   public static void onImageLongClick(MmsPreviewAdapter adapter, MmsPart imgPartsData, BubbleBinding binding) {
      Function2<MmsPart, BubbleImageView, Unit> onMmsPartLongClick = adapter.onMmsPartLongClick;
      BubbleImageView view = binding.ivThumbnail;
      onMmsPartLongClick.invoke(imgPartsData, view);
   }

   @Override
   public final int getItemCount() {
      return this.imagesPartList.size();
   }

   @Override
   public final BaseViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
      View view = ViewInflater.inflate(parent, R.layout.mms_preview_list_item, parent, false);
      int missingId = R.id.attachmentIcon;
      AppCompatImageView attachmentIcon = (AppCompatImageView) ViewFinder.findChildViewById(view, R.id.attachmentIcon);
      if (attachmentIcon != null) {
         missingId = R.id.attachmentLayout;
         LinearLayoutCompat attachmentLayout = (LinearLayoutCompat) ViewFinder.findChildViewById(view, R.id.attachmentLayout);
         if (attachmentLayout != null) {
            missingId = R.id.attachmentName;
            MessagesTextView attachmentName = (MessagesTextView) ViewFinder.findChildViewById(view, R.id.attachmentName);
            if (attachmentName != null) {
               missingId = R.id.attachmentSize;
               MessagesTextView attachmentSize = (MessagesTextView) ViewFinder.findChildViewById(view, R.id.attachmentSize);
               if (attachmentSize != null) {
                  missingId = R.id.imageViewLay;
                  RelativeLayout imageViewLay = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.imageViewLay);
                  if (imageViewLay != null) {
                     missingId = R.id.iv_thumbnail;
                     BubbleImageView ivThumbnail = (BubbleImageView) ViewFinder.findChildViewById(view, R.id.iv_thumbnail);
                     if (ivThumbnail != null) {
                        missingId = R.id.video;
                        AppCompatImageView video = (AppCompatImageView) ViewFinder.findChildViewById(view, R.id.video);
                        if (video != null) {
                           // The layout root must be a FrameLayout for this cast to succeed.
                           FrameLayout root = (FrameLayout) view;
                           BubbleBinding binding = new BubbleBinding(root, attachmentIcon, attachmentLayout, attachmentName, attachmentSize, imageViewLay, ivThumbnail, video);
                           return new PartBindingHolder(binding);
                        }
                     }
                  }
               }
            }
         }
      }
      String error = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(error);
   }

   @Override
   public final void onBindViewHolder(BaseViewHolder holder, int position) {
      // Picks one of three row shapes by substring match on the MIME type. Types containing
      // "video" or "image" get a thumbnail. "text/x-vCard" hides both areas. Anything else becomes
      // a document row.
      Object item = this.imagesPartList.get(position);
      MmsPart imgPartsData = (MmsPart) item;
      PartBindingHolder partHolder = (PartBindingHolder) holder;
      if (!StringUtils.contains(imgPartsData.getType(), "video") && !StringUtils.contains(imgPartsData.getType(), "image")) {
         if (StringUtils.contains(imgPartsData.getType(), "text/x-vCard")) {
            LinearLayoutCompat attachmentLayout = partHolder.getBinding().attachmentLayout;
            if (attachmentLayout.getVisibility() != View.GONE) {
               attachmentLayout.setVisibility(View.GONE);
            }
            RelativeLayout imageViewLay = partHolder.getBinding().imageViewLay;
            if (imageViewLay.getVisibility() != View.GONE) {
               imageViewLay.setVisibility(View.GONE);
            }
         } else {
            // Tints the document bubble and its texts for the current selection state before the
            // row is shown.
            this.updateSelectionColors(partHolder.getBinding(), imgPartsData.getMessageId());
            RelativeLayout imageViewLay = partHolder.getBinding().imageViewLay;
            if (imageViewLay.getVisibility() != View.GONE) {
               imageViewLay.setVisibility(View.GONE);
            }
            LinearLayoutCompat attachmentLayout = partHolder.getBinding().attachmentLayout;
            if (attachmentLayout.getVisibility() != View.VISIBLE) {
               attachmentLayout.setVisibility(View.VISIBLE);
            }
            // Maps the MIME type to the file extension used for the cached copy.
            // "application/text" is tested first and wins. Both Word types give ".doc", so a
            // ".docx" type is saved as ".doc". The octet-stream and HTML checks need an exact
            // match. Any other type falls back to ".text".
            String extension;
            if (!StringUtils.contains(imgPartsData.getType(), "application/text")) {
               if (StringUtils.contains(imgPartsData.getType(), "application/pdf")) {
                  extension = ".pdf";
               } else if (StringUtils.contains(imgPartsData.getType(), "application/msword") || StringUtils.contains(imgPartsData.getType(), "application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
                  extension = ".doc";
               } else if (StringUtils.contains(imgPartsData.getType(), "application/vnd.ms-powerpoint") || StringUtils.contains(imgPartsData.getType(), "application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                  extension = ".ppt";
               } else if (StringUtils.contains(imgPartsData.getType(), "application/vnd.ms-excel") || StringUtils.contains(imgPartsData.getType(), "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
                  extension = ".xls";
               } else if (Objects.equals(imgPartsData.getType(), "binary/octet-stream")) {
                  extension = ".apk";
               } else if (Objects.equals(imgPartsData.getType(), "application/html")) {
                  extension = ".html";
               } else {
                  extension = ".text";
               }
            } else {
               extension = ".text";
            }

            // Chooses the row icon using the same type order as the extension. Excel types give
            // the xlc icon, and the fallback is the text icon.
            int iconRes;
            if (!StringUtils.contains(imgPartsData.getType(), "application/text")) {
               if (StringUtils.contains(imgPartsData.getType(), "application/pdf")) {
                  iconRes = R.drawable.ic_attachment_pdf;
               } else if (!StringUtils.contains(imgPartsData.getType(), "application/msword") && !StringUtils.contains(imgPartsData.getType(), "application/vnd.openxmlformats-officedocument.wordprocessingml.document")) {
                  if (!StringUtils.contains(imgPartsData.getType(), "application/vnd.ms-powerpoint") && !StringUtils.contains(imgPartsData.getType(), "application/vnd.openxmlformats-officedocument.presentationml.presentation")) {
                     if (StringUtils.contains(imgPartsData.getType(), "application/vnd.ms-excel") || StringUtils.contains(imgPartsData.getType(), "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")) {
                        iconRes = R.drawable.ic_attachment_xlc;
                     } else if (Objects.equals(imgPartsData.getType(), "binary/octet-stream")) {
                        iconRes = R.drawable.ic_attachment_apk;
                     } else if (StringUtils.contains(imgPartsData.getType(), "application/html")) {
                        iconRes = R.drawable.ic_attachment_html;
                     } else {
                        iconRes = R.drawable.ic_attachment_text;
                     }
                  } else {
                     iconRes = R.drawable.ic_attachment_ppt;
                  }
               } else {
                  iconRes = R.drawable.ic_attachment_doc;
               }
            } else {
               iconRes = R.drawable.ic_attachment_text;
            }

            partHolder.getBinding().attachmentIcon.setImageResource(iconRes);
            File filesDir = this.activity.getFilesDir();
            long id = imgPartsData.getId();
            // Each part is cached once as filesDir/Documents/o_<part id><extension>. For example,
            // part 42 with a PDF type becomes .../Documents/o_42.pdf. On later binds the existing
            // file is reused instead of copied again.
            String filePath = filesDir + "/Documents/o_" + id + extension;
            File targetFile = new File(filePath);
            // Copy the MMS part into app storage so it can be opened and its size shown
            if (!targetFile.exists()) {
               InputStream inputStream = null;
               FileOutputStream outputStream = null;
               File file = new File(filePath);
               // Creates the Documents directory the first time any part is copied.
               if (!file.getParentFile().exists()) {
                  file.getParentFile().mkdirs();
               }

               if (!(new File(filePath)).exists()) {
                  // Reads the raw bytes of the part from the MMS provider, addressed by the part's
                  // id.
                  Uri uri = Uri.parse("content://mms/part/" + imgPartsData.getId());

                  try {
                     inputStream = this.activity.getContentResolver().openInputStream(uri);
                     outputStream = new FileOutputStream(filePath);
                     // Copies in 1024-byte chunks until read returns 0 or less; -1 marks the end
                     // of the stream.
                     byte[] buffer = new byte[1024];

                     while (true) {
                        int read = inputStream.read(buffer);
                        if (read <= 0) {
                           break;
                        }

                        outputStream.write(buffer, 0, read);
                     }
                  } catch (IOException e) {
                     // A failed copy is logged and any partial file removed, so the row still
                     // binds, with no size.
                     Log.d("Data", "getMmsImage: " + e.getMessage());
                     new File(filePath).delete();
                  } finally {
                     // The output stream is closed before the input stream. A failure while
                     // closing is ignored, so the bind carries on.
                     try {
                        if (outputStream != null) {
                           outputStream.close();
                        }

                        if (inputStream != null) {
                           inputStream.close();
                        }
                     } catch (IOException ignored) {
                     }

                  }
               }
            }

            // Size labels use whole-number division. Up to 1024 bytes shows bytes; for example,
            // 1024 gives "1024 B". 1536 bytes gives 1536/1024 = 1, so "1 KB". 3,000,000 bytes
            // gives 2929 KB, which is over 1024, so 2929/1024 = 2 and the label is "2 MB".
            if ((new File(filePath)).exists()) {
               File sizeFile = new File(filePath);
               long fileLengthS = sizeFile.length();
               int dbImage = Integer.parseInt(String.valueOf(fileLengthS));
               int byteShift = 1024;

               String message = dbImage <= byteShift
                       ? (new DecimalFormat("##.##").format(dbImage) + " B")
                       : (
                                       (dbImage / byteShift) <= byteShift
                                               ? (new DecimalFormat("##.##").format(dbImage / byteShift) + " KB")
                                               : (new DecimalFormat("##.##").format(((dbImage / byteShift) / byteShift)) + " MB")
                               );

               partHolder.getBinding().attachmentSize.setText(message);
            } else {
               // Clears the size when the copy failed, so a recycled row never shows another
               // part's size.
               partHolder.getBinding().attachmentSize.setText("");
            }

            // Listeners are set again on every bind because holders are recycled. Each lambda
            // captures this row's part, path and extension.
            partHolder.getBinding().getRoot().setOnLongClickListener(v -> {
               onAttachmentLongClick(this, imgPartsData, partHolder);
               return true;
            });
            partHolder.getBinding().getRoot().setOnClickListener(v -> onAttachmentClick(this, imgPartsData, partHolder, filePath, extension));
            MessagesTextView attachmentName = partHolder.getBinding().attachmentName;
            attachmentName.setText(imgPartsData.getName());
         }
      } else {
         BubbleBinding binding = partHolder.getBinding();

         // A recycled thumbnail may still carry another row's tint, so the filter is cleared when
         // this message is not selected.
         if (this.isMessageSelected(imgPartsData.getMessageId())) {
            binding.ivThumbnail.setColorFilter(ContextCompat.getColor(this.activity, R.color.mms_body_selected));
         } else {
            binding.ivThumbnail.setColorFilter(null);
         }

         AppCompatImageView videoIcon = binding.video;
         // Only types starting with "video/" count as video here, while the branch test above
         // matched "video" anywhere in the type.
         boolean isVideo = imgPartsData.getType() != null && imgPartsData.getType().startsWith("video/");
         CoroutineLauncher.setVisible(videoIcon, isVideo, 8);
         RelativeLayout imageViewLay = binding.imageViewLay;
         if (imageViewLay.getVisibility() != View.VISIBLE) {
            imageViewLay.setVisibility(View.VISIBLE);
         }
         LinearLayoutCompat attachmentLayout = binding.attachmentLayout;
         if (attachmentLayout.getVisibility() != View.GONE) {
            attachmentLayout.setVisibility(View.GONE);
         }

         BubbleImageView imageView = binding.ivThumbnail;
         // Loads the part's content URI into the thumbnail, scaled with fitCenter.
         Glide.with(imageView).load(imgPartsData.getUri()).fitCenter().into(imageView);

         binding.getRoot().setOnClickListener(v -> onImageClick(this, imgPartsData, binding));
         binding.getRoot().setOnLongClickListener(v -> {
            onImageLongClick(this, imgPartsData, binding);
            return true;
         });
      }

   }

   /**
    * Selected bubbles get the selected body tint, a white name and a white size. Unselected
    * bubbles get the default outgoing tint, a black name and a subtitle-colored size. The size
    * color is resolved once at the end from whichever resource the branch chose.
    */
   public final void updateSelectionColors(BubbleBinding binding, long messageId) {
      boolean isSelected = this.isMessageSelected(messageId);
      MessagesTextView size = binding.attachmentSize;
      MessagesTextView text = binding.attachmentName;
      LinearLayoutCompat bubble = binding.attachmentLayout;
      int colorRes;
      Activity colorContext;
      if (isSelected) {
         CoroutineLauncher.setBackgroundTint(bubble, ContextCompat.getColor(this.activity, R.color.message_body_selected));
         text.setTextColor(ContextCompat.getColor(this.activity, R.color.onlyWhiteColor));
         colorContext = this.activity;
         colorRes = R.color.onlyWhiteColor;
      } else {
         CoroutineLauncher.setBackgroundTint(bubble, ContextCompat.getColor(this.activity, R.color.messageDummyOut));
         text.setTextColor(ContextCompat.getColor(this.activity, R.color.black_color));
         colorContext = this.activity;
         colorRes = R.color.contactSubtitle;
      }

      size.setTextColor(ContextCompat.getColor(colorContext, colorRes));
   }

   /**
    * Stores the new list by reference and does not notify the RecyclerView, so the caller must
    * refresh the view itself.
    */
   public final void setMessageParts(Message msg, ArrayList<MmsPart> imgPartList) {
      this.message = msg;
      this.imagesPartList = imgPartList;
   }

   /** Rebinds the rows of the parts of that message, whose selection just changed. */
   public final void updateSelection(long messageId) {
      // Scans every row, because one message can own several parts, and each of its rows needs
      // rebinding.
      for (int i = 0; i < this.imagesPartList.size(); i++) {
         if (this.imagesPartList.get(i).getMessageId() == messageId) {
            notifyItemChanged(i);
         }
      }
   }

   public final boolean isMessageSelected(long messageId) {
      // Boxes the id and compares by Long value in a linear scan of the selection list.
      return this.messagesIdSelectionList.contains(messageId);
   }

   /**
    * Only reached for ".apk" attachments. Saving is handled by DialogClickListener with the same
    * path and part.
    */
   public final void showSaveAttachmentDialog(final String filePath, final MmsPart imgPartsData) {
      AlertDialog.Builder builder = new AlertDialog.Builder(this.activity, R.style.FontMyOptionDialogTheme);
      builder.setMessage(this.activity.getString(R.string.save_attachment_to_download));
      // The dialog listener gets the adapter, the cached file path and the part, which is
      // everything it needs to save the file.
      builder.setPositiveButton(this.activity.getString(R.string.button_save), new DialogClickListener(this, filePath, imgPartsData));
      builder.setNegativeButton(this.activity.getString(R.string.button_cancel), new CancelClickListener(null, 2));
      AlertDialog dialog = builder.create();
      dialog.show();
   }

   /**
    * Static accessor that lets SaveApkErrorCoroutine reach the adapter's activity for its toast.
    */
   public static final Activity getActivity(MmsPreviewAdapter adapter) {
      return adapter.activity;
   }
}

/*
 * Builds all of its content in setupEmojis, which must run before the keyboard is shown because
 * the constructor adds no children. Each page's grid reads the ArrayAdapter in pageAdapters at the
 * same index as its entry in categories. A tap on a grid cell calls onEmojiClicked, which commits
 * the text, rewrites the shared static recent list, copies it into page 0's list and refreshes
 * that adapter. The static viewPager points at the pager of whichever keyboard was last set up,
 * attached or focused, and it is cleared when that keyboard detaches.
 */
package sms.app.messages.app.message.box.message.me.emojikeyboard;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.balysv.materialripple.MaterialRippleLayout;

import java.util.ArrayList;
import java.util.List;

import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.emoji.EmojiCategory;
import sms.app.messages.app.message.box.message.me.emojidata.CarEmojis;
import sms.app.messages.app.message.box.message.me.emojidata.FlagEmojis;
import sms.app.messages.app.message.box.message.me.emojidata.FoodEmojis;
import sms.app.messages.app.message.box.message.me.emojidata.LiveQuery;
import sms.app.messages.app.message.box.message.me.emojidata.NatureEmojis;
import sms.app.messages.app.message.box.message.me.emojidata.PeopleEmojis;
import sms.app.messages.app.message.box.message.me.emojidata.SportEmojis;
import sms.app.messages.app.message.box.message.me.emojidata.SymbolEmojis;

/**
 * The emoji keyboard view: a pager whose page 0 holds the recent emojis and the next pages one
 * category each, a tab row to jump between pages, and a backspace key (id emojis_backspace, the
 * screen sets its touch listener). A tapped emoji is typed through the message field's input
 * connection and moves to the front of the recent emojis.
 */
public final class EmojiKeyboard extends LinearLayout {
   /**
    * Cap on the recent list; onEmojiClicked drops the oldest entries past 40.
    */
   private static final int MAX_RECENT = 40;

   /** Recent emojis, newest first; shared by every keyboard, as is the pager the screens page. */
   public static final ArrayList<String> recentEmojis = new ArrayList<>();
   /**
    * Static pointer to the active keyboard's pager for outside callers; ownPager keeps this
    * instance's own pager so the window hooks below can take or release the static slot.
    */
   public static ViewPager viewPager;
   private ViewPager ownPager;

   private final InputConnection connection;
   private final List<EmojiCategory> categories = new ArrayList<>();
   /**
    * One adapter per category, in the same order as categories; index 0 is the recent page.
    */
   private final List<ArrayAdapter<String>> pageAdapters = new ArrayList<>();

   public EmojiKeyboard(Context context, InputConnection connection) {
      super(context);
      this.connection = connection;
      setOrientation(VERTICAL);
   }

   /** Builds the pages: recent emojis first, then each category with its emojis. */
   public void setupEmojis() {
      // Clearing first makes setupEmojis safe to call again; without it, pages and tabs would be
      // added a second time.
      removeAllViews();
      categories.clear();
      pageAdapters.clear();
      // Each category copies its source list into its own EmojiCategory list, so later changes to
      // recentEmojis reach page 0 only through the copy that onEmojiClicked makes.
      addCategory("Recent", recentEmojis);
      addCategory("People", PeopleEmojis.emojis);
      addCategory("Nature", NatureEmojis.emojis);
      addCategory("Food", FoodEmojis.emojis);
      addCategory("Sport", SportEmojis.emojis);
      addCategory("Cars", CarEmojis.emojis);
      addCategory("Electr", LiveQuery.emojis);
      addCategory("Symbols", SymbolEmojis.emojis);
      addCategory("Flags", FlagEmojis.emojis);

      Context context = getContext();
      ViewPager pager = new ViewPager(context);
      pager.setAdapter(new PagerAdapter() {
         @Override
         public int getCount() {
            return categories.size();
         }

         @Override
         public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
         }

         @NonNull
         @Override
         public Object instantiateItem(@NonNull ViewGroup container, int position) {
            GridView grid = new GridView(container.getContext());
            grid.setNumColumns(GridView.AUTO_FIT);
            // Fixed 44dp columns with AUTO_FIT fit as many columns as the width allows, roughly 8
            // on a 360dp-wide page.
            grid.setColumnWidth(dp(44));
            // Adapters outlive the grids, so a page the pager destroys and rebuilds shows the
            // current list.
            grid.setAdapter(pageAdapters.get(position));
            // The tapped item is read back from the adapter, so the cast to String holds on every
            // page.
            grid.setOnItemClickListener((parent, view, index, id) ->
                  onEmojiClicked((String) parent.getItemAtPosition(index)));
            container.addView(grid);
            return grid;
         }

         @Override
         public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
         }
      });
      viewPager = pager;
      ownPager = pager;
      // Height 0 with weight 1 gives the pager all the height left over after the tab row.
      addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

      LinearLayout tabs = new LinearLayout(context);
      tabs.setOrientation(HORIZONTAL);
      tabs.setGravity(Gravity.CENTER_VERTICAL);
      for (int i = 0; i < categories.size(); i++) {
         List<String> emojis = categories.get(i).emojis;
         // Page 0 and any empty category get a fixed label; every other tab shows the first emoji
         // of its category.
         String label = i == 0 || emojis.isEmpty() ? "\uD83D\uDD58" : emojis.get(0);
         TextView tab = keyText(label);
         // A copy of i for the lambda, which needs an effectively final value.
         int page = i;
         tab.setOnClickListener(v -> pager.setCurrentItem(page));
         tabs.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
      }
      MaterialRippleLayout backspace = new MaterialRippleLayout(context);
      // The id lets the screen find this key and attach its touch listener; no listener is set
      // here.
      backspace.setId(R.id.emojis_backspace);
      backspace.addView(keyText("\u232B"));
      tabs.addView(backspace, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
      addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

      // Opens on the first category page while there are no recent emojis, and on the recent page
      // otherwise.
      pager.setCurrentItem(recentEmojis.isEmpty() ? 1 : 0);
   }

   private void addCategory(String name, List<String> emojis) {
      EmojiCategory category = new EmojiCategory(name);
      category.emojis.addAll(emojis);
      categories.add(category);
      // ArrayAdapter keeps category.emojis itself, not a copy, so clearing and refilling that list
      // in onEmojiClicked changes what this adapter shows.
      pageAdapters.add(new ArrayAdapter<String>(getContext(), 0, category.emojis) {
         @NonNull
         @Override
         public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // keyText(null) makes a new cell with the shared key styling; its text is set on the
            // next line.
            TextView view = convertView instanceof TextView ? (TextView) convertView : keyText(null);
            view.setText(getItem(position));
            return view;
         }
      });
   }

   private void onEmojiClicked(String emoji) {
      // With a null connection the recent list is still updated; only the typing is skipped.
      if (connection != null) {
         connection.commitText(emoji, 1);
      }
      // Removing first keeps each emoji in the list once: tapping an emoji that is third in the
      // list moves it to index 0 instead of adding a second copy.
      recentEmojis.remove(emoji);
      recentEmojis.add(0, emoji);
      // Trims from the end: with 40 entries, a new emoji makes 41 and the oldest one is dropped.
      while (recentEmojis.size() > MAX_RECENT) {
         recentEmojis.remove(recentEmojis.size() - 1);
      }
      // Only this keyboard's page 0 is refreshed; other keyboards get the new recent list on their
      // next setupEmojis.
      EmojiCategory recent = categories.get(0);
      recent.emojis.clear();
      recent.emojis.addAll(recentEmojis);
      pageAdapters.get(0).notifyDataSetChanged();
   }

   private TextView keyText(String text) {
      TextView view = new TextView(getContext());
      view.setText(text);
      view.setGravity(Gravity.CENTER);
      view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
      view.setPadding(0, dp(6), 0, dp(6));
      return view;
   }

   private int dp(int value) {
      // Scales by display density and rounds, e.g. 44dp at density 2.75 gives 121px.
      return Math.round(value * getResources().getDisplayMetrics().density);
   }

   @Override
   protected void onAttachedToWindow() {
      super.onAttachedToWindow();
      // ownPager stays null until setupEmojis has run, so a keyboard that was never set up does
      // not take the static slot.
      if (ownPager != null) {
         viewPager = ownPager;
      }
   }

   @Override
   public void onWindowFocusChanged(boolean hasWindowFocus) {
      super.onWindowFocusChanged(hasWindowFocus);
      // Regaining window focus hands the static slot back to this keyboard if another keyboard
      // took it in the meantime.
      if (hasWindowFocus && ownPager != null) {
         viewPager = ownPager;
      }
   }

   @Override
   protected void onDetachedFromWindow() {
      // Clears the static slot only if it still points at this keyboard's pager, so detaching an
      // older keyboard does not drop a newer one's pager.
      if (viewPager == ownPager) {
         viewPager = null;
      }
      super.onDetachedFromWindow();
   }
}

/*
 * Robolectric tests of the sensitive word list and its editor against the test server's words,
 * each a JSON object with FUCKWORDS_ID and NAME. The list pages 30 words at a time and edits or
 * deletes words through a tap menu or through ticked check boxes kept in the adapter's id map. It
 * reloads after adds and deletes. The editor is built from the intent the list starts, and its
 * result must be handed back by hand.
 */
package com.zallelor.xmnw.module.my.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.zallelor.xmnw.R;
import com.zallelor.xmnw.ServerTest;
import com.zallelor.xmnw.module.home.view.HomeActivity;
import com.zallelor.xmnw.module.my.adapter.SensitiveAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SensitiveTest extends ServerTest {

    /** The administrator pages the words, adds one (an empty one is refused), edits it and deletes by menu and by ticks. */
    @Test
    public void listsAddsEditsAndDeletesWords() throws Exception {
        // The server already holds one word, so 30 more make 31: a full first page of 30 and one
        // word on page two.
        addWords(30);
        loginAs("admin");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.ll_tab_my).performClick();
        idle();
        home.findViewById(R.id.view_sensitive).performClick();
        final SensitiveActivity list = Robolectric.buildActivity(SensitiveActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        final SensitiveAdapter adapter = (SensitiveAdapter) list.recyclerView.getAdapter();
        waitUntil(() -> adapter.getData().size() == 30);
        list.recyclerView.scrollToPosition(29);
        waitUntil(() -> adapter.getData().size() == 31);

        list.findViewById(R.id.tv_add).performClick();
        // An empty name is refused with a toast, and nothing reaches the server.
        final SensitiveEditActivity add = edit(list, "");
        assertEquals("请输入词汇名称", ShadowToast.getTextOfLatestToast());
        assertEquals(31, server.words.size());
        add.etName.setText("水货");
        add.findViewById(R.id.tv_opt).performClick();
        // Saving finishes the editor, but Robolectric does not route its result to the list, so
        // receiveResult delivers it; the list then reloads its first page of 30 with the new word
        // on top, although the server now has 32.
        waitUntil(() -> add.isFinishing() && "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // back on the list, which shows the new word without a pull
        shadowOf(list).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        waitUntil(() -> adapter.getData().size() == 30 && "水货".equals(adapter.getData().get(0).getNAME()));

        list.recyclerView.scrollToPosition(0);
        idle();
        // Row 0 with menu item 0 (编辑) opens the editor, which renames 水货 in place at server index
        // 0.
        menu(list, 0, 0);
        final SensitiveEditActivity rename = edit(list, "劣质货");
        waitUntil(rename::isFinishing);
        assertEquals("劣质货", server.words.get(0).get("NAME").getAsString());
        // Row 1 with item 1 (删除) removes one word, bringing the server back to 31, and 词1 moves up
        // to row 1.
        menu(list, 1, 1);
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && "劣质货".equals(adapter.getData().get(0).getNAME())
                && "词1".equals(adapter.getData().get(1).getNAME()));
        assertEquals(31, server.words.size());

        // Ticking rows 1 and 2 (词1, 词2) and deleting takes 31 words to 29, with 词3 now at row 1.
        checkBox(list, 1).performClick();
        checkBox(list, 2).performClick();
        list.findViewById(R.id.tv_delete).performClick();
        waitUntil(() -> server.words.size() == 29 && "词3".equals(adapter.getData().get(1).getNAME()));
        assertEquals("劣质货", server.words.get(0).get("NAME").getAsString());
    }

    /** 全选 ticks every row, also rows first bound later; 删除 sends each ticked id, then nothing is ticked. */
    @Test
    public void selectAllTicksEveryRowAndDeleteSendsTheTicked() throws Exception {
        // Eleven words plus the one already on the server make 12, all on the first page.
        addWords(11);
        loginAs("admin");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SensitiveActivity.class);
        final SensitiveActivity list = Robolectric.buildActivity(SensitiveActivity.class, intent).setup().get();
        final SensitiveAdapter adapter = (SensitiveAdapter) list.recyclerView.getAdapter();
        waitUntil(() -> adapter.getData().size() == 12);
        list.findViewById(R.id.tv_all).performClick();
        idle();
        // 全选 puts every loaded id into the map, including rows not yet bound.
        assertEquals(12, adapter.getIdMap().size());
        assertTrue(checkBox(list, 0).isChecked());
        list.recyclerView.scrollToPosition(11);
        idle();
        assertTrue(checkBox(list, 11).isChecked());
        // Unticking row 11 (词11) before deleting leaves it as the only word.
        checkBox(list, 11).performClick();
        list.findViewById(R.id.tv_delete).performClick();
        // The deletes go out together; the list reloads once, after the last answer.
        waitUntil(() -> server.words.size() == 1);
        assertEquals("词11", server.words.get(0).get("NAME").getAsString());
        // The id map is cleared once the deletes are done.
        assertTrue(adapter.getIdMap().isEmpty());
        settle();
        assertEquals(1, adapter.getData().size());
        assertEquals("词11", adapter.getData().get(0).getNAME());
    }

    private static void addWords(int count) {
        for (int i = 1; i <= count; i++) {
            JsonObject word = new JsonObject();
            word.addProperty("FUCKWORDS_ID", "wx" + i);
            word.addProperty("NAME", "词" + i);
            server.words.add(word);
        }
    }

    /** Taps a row and picks an item of its 编辑/删除 menu. */
    private static void menu(SensitiveActivity list, int row, int item) {
        list.recyclerView.findViewHolderForAdapterPosition(row).itemView.performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        idle();
        dialog.getRecyclerView().findViewHolderForAdapterPosition(item).itemView.performClick();
        idle();
    }

    /** Starts the editor the list started and presses 完成 with this name. */
    private static SensitiveEditActivity edit(SensitiveActivity list, String name) {
        // idle first lets the tap's work run, so the list's started intent is there to read.
        idle();
        SensitiveEditActivity edit = Robolectric.buildActivity(SensitiveEditActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        edit.etName.setText(name);
        // The editor is returned without waiting, and callers wait for it to finish or check the
        // toast.
        edit.findViewById(R.id.tv_opt).performClick();
        return edit;
    }

    private static CheckBox checkBox(SensitiveActivity list, int row) {
        // This throws if the row is not bound, so callers scroll to it first.
        return list.recyclerView.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cb_name);
    }
}

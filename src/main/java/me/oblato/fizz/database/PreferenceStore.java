/*
 * Caches skill records in a single SQLite table keyed by id and maps its rows to OrderSummary
 * objects. saveSkills writes whole records and stores list-valued fields as Gson JSON text, while
 * the read methods select subsets of columns and parse those fields back with matching TypeTokens.
 * The list-based queries collect each OrderRequest's skill id and splice the ids into the SQL text
 * to exclude rows, include rows or order them. Each method opens its own database handle and
 * closes it in a finally block, so calls do not share a connection.
 */
package me.oblato.fizz.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.List;

import me.oblato.fizz.api.model.OrderRequest;
import me.oblato.fizz.api.model.OrderSummary;

public class PreferenceStore extends SQLiteOpenHelper {
    private static final String NAME = "fizz";
    private static final int VERSION = 1;

    public PreferenceStore(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is the table's only key, which lets saveSkills replace a record in place; level,
        // price, label, discount, evaluate and rank are text because they hold JSON.
        String ddl = new StringBuilder()
                .append("CREATE TABLE IF NOT EXISTS skill(")
                .append("id int(10) ")
                .append(" NOT NULL,")
                .append("`avatar` text DEFAULT NULL,")
                .append("`name` varchar(15) DEFAULT NULL,")
                .append("`intro` text DEFAULT NULL,")
                .append("`type` int(10) DEFAULT NULL,")
                .append("`voice` int(2),")
                .append("`level` text,")
                .append("`price` text,")
                .append("`unit` varchar(15),")
                .append("`label` text,")
                .append("`coverTips` text,")
                .append("`voiceTips` text,")
                .append("`categoryName` varchar(15),")
                .append("`categoryIcon` text,")
                .append("`discount` text,")
                .append("`evaluate` text,")
                .append("`demo` text,")
                .append("`rank` text,")
                .append("`status` int(1),")
                .append("PRIMARY KEY (`id`)")
                .append(");").toString();
        db.execSQL(ddl);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<OrderSummary> getSkills() {
        SQLiteDatabase db = this.getReadableDatabase();
        // Only the columns a list entry needs are read; the other fields of each OrderSummary stay
        // unset.
        Cursor cursor = db.rawQuery("select id,avatar,name,type,categoryName,categoryIcon from skill", null);
        List<OrderSummary> orders = new ArrayList<OrderSummary>();
        try {
            while (cursor.moveToNext()) {
                OrderSummary order = new OrderSummary();
                order.setId(cursor.getInt(0));
                order.setAvatar(cursor.getString(1));
                order.setName(cursor.getString(2));
                order.setType(cursor.getInt(3));
                order.setCategoryName(cursor.getString(4));
                order.setCategoryIcon(cursor.getString(5));
                orders.add(order);
            }
            return orders;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
    }

    /**
     * The ids in selected are left out of the result, and checked and locker tag the rows that
     * remain.
     */
    public List<OrderSummary> getAvailableSkills(List<OrderRequest> selected, Set<Integer> checked, Set<Integer> locker) {
        SQLiteDatabase db = this.getReadableDatabase();
        StringBuilder buffer = new StringBuilder();
        buffer.append("(");
        for (int i = 0, c = selected.size(); i < c; i++) {
            OrderRequest o = selected.get(i);
            buffer.append(o.getSkillId()).append(",");
        }
        // Drops the trailing comma, so ids 4 and 9 give "(4,9)". With an empty list it removes the
        // opening parenthesis instead, and the result is only usable because the clause below is
        // skipped in that case.
        buffer.deleteCharAt(buffer.length() - 1);
        buffer.append(")");

        StringBuilder sql = new StringBuilder();
        sql.append("select ")
                .append("id").append(",")
                .append("name").append(",")
                .append("avatar").append(",")
                .append("type").append(",")
                .append("categoryName").append(",")
                .append("categoryIcon").append(",")
                .append("status")
                .append(" from ")
                .append("skill");

        // 避免 not in 后面为空的问题
        if (!selected.isEmpty()) {
            sql.append(" where id").append(" not in").append(buffer);
        }

        // With nothing to exclude, every row in the table is returned.
        Cursor cursor = db.rawQuery(sql.toString(), null);
        List<OrderSummary> orders = new ArrayList<OrderSummary>();
        try {
            while (cursor.moveToNext()) {
                OrderSummary o = new OrderSummary();
                o.setId(cursor.getInt(0));
                o.setName(cursor.getString(1));
                o.setAvatar(cursor.getString(2));
                o.setType(cursor.getInt(3));
                o.setCategoryName(cursor.getString(4));
                o.setCategoryIcon(cursor.getString(5));
                o.setStatus(cursor.getInt(6));
                // A skill in both sets gets state 0 because checked is tested first; a skill in
                // neither keeps whatever state OrderSummary starts with.
                if (checked.contains(o.getId())) {
                    o.setState(0);
                } else if (locker.contains(o.getId())) {
                    o.setState(2);
                }
                orders.add(o);
            }
            return orders;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
    }

    public OrderSummary getSkill(int id) {
        SQLiteDatabase db = this.getReadableDatabase();
        // id is an int placed straight into the text; when no row matches, the caller gets a fresh
        // OrderSummary with no fields set rather than null.
        Cursor cursor = db.rawQuery("select id,avatar,name," +
                "type,categoryName,intro,coverTips," +
                "voiceTips,level,demo,status from skill where id=" + id, null);
        OrderSummary order = new OrderSummary();
        Gson gson = new Gson();
        try {
            // id is the primary key, so at most one row can match and a single step is enough.
            if (cursor.moveToNext()) {
                order.setId(cursor.getInt(0));
                order.setAvatar(cursor.getString(1));
                order.setName(cursor.getString(2));
                order.setType(cursor.getInt(3));
                order.setCategoryName(cursor.getString(4));
                order.setIntro(cursor.getString(5));
                order.setCoverTips(cursor.getString(6));
                order.setVoiceTips(cursor.getString(7));
                // saveSkills stored level as a JSON array, so it is parsed back as a list of
                // strings.
                order.setLevel(gson.<List<String>>fromJson(cursor.getString(8), new TypeToken<List<String>>() {
                }.getType()));
                order.setDemo(cursor.getString(9));
                order.setStatus(cursor.getInt(10));
            }
            return order;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
    }

    /**
     * replace deletes any existing row with the same id and writes all columns again. Rows are
     * written one at a time with no surrounding transaction, so a failure partway leaves the
     * earlier entries saved.
     */
    public void saveSkills(List<OrderSummary> orders) {
        SQLiteDatabase db = this.getWritableDatabase();
        Gson gson = new Gson();
        try {
            for (OrderSummary order : orders) {
                ContentValues values = new ContentValues();
                values.put("id", order.getId());
                values.put("avatar", order.getAvatar());
                values.put("name", order.getName());
                values.put("intro", order.getIntro());
                values.put("type", order.getType());
                values.put("voice", order.getVoice());
                // List-valued fields become JSON so that getSkill and getSkillKinds can parse them
                // back with the same element types.
                values.put("level", gson.toJson(order.getLevel()));
                values.put("price", gson.toJson(order.getPrice()));
                values.put("unit", order.getUnit());
                values.put("label", gson.toJson(order.getLabel()));
                values.put("coverTips", order.getCoverTips());
                values.put("voiceTips", order.getVoiceTips());
                values.put("categoryName", order.getCategoryName());
                values.put("categoryIcon", order.getCategoryIcon());
                values.put("discount", gson.toJson(order.getDiscount()));
                values.put("evaluate", gson.toJson(order.getEvaluate()));
                values.put("demo", order.getDemo());
                values.put("rank", gson.toJson(order.getRank()));
                values.put("status", order.getStatus());
                db.replace("skill", null, values);
            }
        } finally {
            db.close();
        }
    }

    public List<String> getLabels(int skill) {
        SQLiteDatabase db = this.getReadableDatabase();
        // Parses the evaluate column as a list of strings; when no row has this id the method
        // returns null.
        Cursor cursor = db.rawQuery("select evaluate from skill where id=" + skill, null);
        try {
            Gson gson = new Gson();
            if (cursor.moveToNext()) {
                return gson.fromJson(cursor.getString(0), new TypeToken<List<String>>() {
                }.getType());
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
    }

    public List<OrderSummary> getSkillKinds(List<OrderRequest> orders) {
        // Returning early avoids building "in()" from an empty list, which the comma trimming
        // below cannot handle.
        if (orders == null || orders.size() == 0) {
            return Collections.emptyList();
        }

        SQLiteDatabase db = this.getReadableDatabase();
        StringBuilder idSeq = new StringBuilder();
        StringBuilder rawSeq = new StringBuilder();
        idSeq.append("(");
        for (int i = 0, c = orders.size(); i < c; i++) {
            OrderRequest o = orders.get(i);
            idSeq.append(o.getSkillId()).append(",");
            // Builds a CASE that maps each id to its position in orders, so the result follows the
            // caller's order. Skill ids 7 then 3 give "where id in(7,3) order by case id when 7
            // then 0 when 3 then 1 end", which returns 7 before 3. A repeated id yields one row,
            // placed at its first position.
            rawSeq.append(" when ").append(o.getSkillId()).append(" then ").append(i);
        }
        idSeq.deleteCharAt(idSeq.length() - 1);
        idSeq.append(")");

        StringBuilder sql = new StringBuilder();
        sql.append("select ")
                .append("id").append(",")
                .append("name").append(",")
                .append("label").append(",")
                .append("price").append(",")
                .append("unit").append(",")
                .append("discount").append(",")
                .append("rank")
                .append(" from ")
                .append("skill")
                .append(" where id in").append(idSeq)
                .append(" order by case ")
                .append("id").append(rawSeq)
                .append(" end");
        Cursor cursor = db.rawQuery(sql.toString(), null);
        Gson gson = new Gson();
        List<OrderSummary> result = new ArrayList<OrderSummary>();
        try {
            while (cursor.moveToNext()) {
                OrderSummary o = new OrderSummary();
                o.setId(cursor.getInt(0));
                o.setName(cursor.getString(1));
                o.setLabel(gson.<List<String>>fromJson(cursor.getString(2), new TypeToken<List<String>>() {
                }.getType()));
                // price, discount and rank are parsed as lists of integers, the shape saveSkills
                // wrote them in.
                o.setPrice(gson.<List<Integer>>fromJson(cursor.getString(3), new TypeToken<List<Integer>>() {
                }.getType()));
                o.setUnit(cursor.getString(4));
                o.setDiscount(gson.<List<Integer>>fromJson(cursor.getString(5), new TypeToken<List<Integer>>() {
                }.getType()));
                o.setRank(gson.<List<Integer>>fromJson(cursor.getString(6), new TypeToken<List<Integer>>() {
                }.getType()));
                result.add(o);
            }
            return result;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
    }

    public boolean hasSkills() {
        SQLiteDatabase db = this.getReadableDatabase();
        // count(*) always yields one row, so count is 0 only when the table is empty.
        Cursor cursor = db.rawQuery("select count(*) from skill", null);
        int count = 0;
        try {
            if (cursor.moveToNext()) {
                count = cursor.getInt(0);
            }
            return count > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
    }

    public List<OrderSummary> getOwnedSkills(List<OrderRequest> selected) {
        // This is the same empty-list guard as in getSkillKinds.
        if (selected == null || selected.size() == 0) {
            return Collections.emptyList();
        }

        SQLiteDatabase db = this.getReadableDatabase();
        StringBuilder buffer = new StringBuilder();
        buffer.append("(");
        for (int i = 0, c = selected.size(); i < c; i++) {
            OrderRequest o = selected.get(i);
            buffer.append(o.getSkillId()).append(",");
        }
        buffer.deleteCharAt(buffer.length() - 1);
        buffer.append(")");

        StringBuilder sql = new StringBuilder();
        sql.append("select ")
                .append("id").append(",")
                .append("name").append(",")
                .append("avatar").append(",")
                .append("type").append(",")
                .append("categoryName").append(",")
                .append("categoryIcon").append(",")
                .append("status")
                .append(" from ")
                .append("skill")
                .append(" where id")
                .append(" in").append(buffer);

        // Only rows whose id is among the selected skill ids come back, each tagged with state 1.
        // Ids with no row are skipped, and with no order by the rows need not follow the order of
        // selected.
        Cursor cursor = db.rawQuery(sql.toString(), null);
        List<OrderSummary> orders = new ArrayList<OrderSummary>();
        try {
            while (cursor.moveToNext()) {
                OrderSummary o = new OrderSummary();
                o.setId(cursor.getInt(0));
                o.setName(cursor.getString(1));
                o.setAvatar(cursor.getString(2));
                o.setType(cursor.getInt(3));
                o.setCategoryName(cursor.getString(4));
                o.setCategoryIcon(cursor.getString(5));
                o.setStatus(cursor.getInt(6));
                o.setState(1);
                orders.add(o);
            }
            return orders;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
    }
}

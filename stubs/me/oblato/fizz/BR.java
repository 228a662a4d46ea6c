// Stand-in for the BR class the data-binding compiler generates for the app (absent here): the
// binding variable and property ids, with the numbers the generated bindings use.
// The bindings also use 18 for "item" (UserSkillListItem) and 19 for "item" (ViewHolderHomeUser),
// and property 9 as "remark" (UserCollectItem); a field can hold only one of each.
package me.oblato.fizz;

public class BR {
    public static final int _all = 0;
    public static final int avatar = 1;
    public static final int birthday = 2;
    public static final int comment = 3;
    public static final int detail = 5;
    public static final int progress = 7;
    public static final int intro = 8;
    public static final int skills = 9;
    public static final int labels = 10;
    public static final int name = 11;
    public static final int enabled = 12;
    public static final int presenter = 14;
    public static final int price = 15;
    public static final int count = 16;
    public static final int user = 18;
    public static final int item = 19;
    public static final int userInfo = 19;
    public static final int setting = 20;
}

// Stand-in for the BR class the data-binding compiler generates for the app (absent here): the
// binding variable and property ids, with the numbers the generated bindings use.
// The bindings also use 18 for "item" (UserSkillListItem) and 19 for "item" (ViewHolderHomeUser),
// and property 9 as "remark" (UserCollectItem); a field can hold only one of each.
package me.oblato.fizz;

public class BR {
    public static final int _all = 0;
    public static final int presenter = 14;
}

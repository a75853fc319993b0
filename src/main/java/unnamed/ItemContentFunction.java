package unnamed;

import kotlin.jvm.functions.Function7;

/**
 * The content of one navigation-bar item, called as (title, selected, icon, badge, onClick,
 * composer, changed).
 */
public interface ItemContentFunction extends Function7<Object, Boolean, Object, Object, Object, Composer, Integer, Object> {
}

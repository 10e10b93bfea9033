// Stand-in for LitePal's FindMultiCallback: result of a multi-row async find.
package org.litepal.crud.callback;

import java.util.List;

/** Gets the rows found, an empty list when none matched. */
public interface FindMultiCallback {
    <T> void onFinish(List<T> list);
}

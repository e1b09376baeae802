package app.ui.style.list;

import app.ui.style.BaseCallback;
import app.data.user.category.CategoryInfo;

import java.util.List;

/**
 * Success carries the category list; failure passes a message and an int code.
 */
public interface CategoryCallback extends BaseCallback {
    void onCategoriesLoaded(List<CategoryInfo> categories);

    void onRequestFailed(String message, int code);
}

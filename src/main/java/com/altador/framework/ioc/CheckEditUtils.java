/*
 * Keeps a screen's controlled views disabled until every required text field has content. bindEdit
 * reads the target's annotated fields by reflection into two lists, hangs one shared watcher on
 * every collected EditText and sets the first state. After that each text change re-runs
 * applyState, which enables or disables all collected views together. unBind must be called on the
 * same instance to remove the watcher and drop the view references.
 */
package com.altador.framework.ioc;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Enables the target's @ControlBtnIsEnable views only while all of its @CheEdit EditTexts hold
 * text. The fields must already be bound (ButterKnife) when bindEdit runs.
 */
public class CheckEditUtils {

    private final List<EditText> mEdits = new ArrayList<>();
    private final List<View> mButtons = new ArrayList<>();

    /**
     * One watcher instance is shared by every field, so unBind can remove it from each EditText
     * with a single reference.
     */
    private final TextWatcher mWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only the final text matters, so the state is recomputed once per edit, after the
            // change has been applied.
            applyState();
        }
    };

    private CheckEditUtils() {
    }

    /**
     * @param target the screen whose annotated fields are read
     * @param root   not needed, as the views come from the target's fields (callers pass null)
     */
    public static CheckEditUtils bindEdit(Object target, View root) {
        CheckEditUtils utils = new CheckEditUtils();
        // Walks from the concrete class upwards and stops at the first android.* class, so
        // annotated fields in app superclasses are found while platform classes are never scanned.
        for (Class<?> c = target.getClass(); c != null && !c.getName().startsWith("android."); c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                boolean edit = field.isAnnotationPresent(CheEdit.class);
                boolean button = field.isAnnotationPresent(ControlBtnIsEnable.class);
                if (!edit && !button) {
                    continue;
                }
                Object value;
                try {
                    field.setAccessible(true);
                    value = field.get(target);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
                // A field that is null or of the wrong type is skipped without error; a field
                // carrying both annotations can land in both lists.
                if (edit && value instanceof EditText) {
                    utils.mEdits.add((EditText) value);
                }
                if (button && value instanceof View) {
                    utils.mButtons.add((View) value);
                }
            }
        }
        // With no edits or no controlled views, nothing is hooked and the views keep whatever
        // enabled state they already had.
        if (!utils.mButtons.isEmpty() && !utils.mEdits.isEmpty()) {
            for (EditText editText : utils.mEdits) {
                editText.addTextChangedListener(utils.mWatcher);
            }
            utils.applyState();
        }
        return utils;
    }

    private void applyState() {
        boolean allFilled = true;
        for (EditText editText : mEdits) {
            // Example: with two edits holding "ab" and "", the second has length 0, so the loop
            // stops and every controlled view is disabled.
            if (editText.getText().length() == 0) {
                allFilled = false;
                break;
            }
        }
        for (View button : mButtons) {
            button.setEnabled(allFilled);
        }
    }

    public void unBind() {
        for (EditText editText : mEdits) {
            editText.removeTextChangedListener(mWatcher);
        }
        mEdits.clear();
        mButtons.clear();
    }
}

/*
 * Builds the subscription info dialog from a layout, with a transparent window background and a
 * confirm view that dismisses it.
 */
package premium;

import app.ui.listeners.DialogDismissListener;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.lanteria.background.video.recorder.camera.R;

import dialogs.BaseDialogFragment;
import dialogs.DialogBuilder;
import dialogs.StyledDialog;

import java.util.Objects;

public class SubscriptionDialog extends BaseDialogFragment {
    @Override
    public final Dialog createDialog() {
        View contentBuyPro = requireActivity().getLayoutInflater().inflate(R.layout.dialog_subscription_info, null);

        View tv_confirm = contentBuyPro.findViewById(R.id.tv_confirm);

        StyledDialog dialog = new DialogBuilder(requireContext()).setView(contentBuyPro).create();
        // A transparent window lets the layout's own background shape show. requireNonNull fails
        // fast if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The listener is given the dialog, so a confirm click can close it.
        tv_confirm.setOnClickListener(new DialogDismissListener(dialog,20));

        return dialog;
    }
}

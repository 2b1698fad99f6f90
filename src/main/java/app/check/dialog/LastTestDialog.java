/*
 * Dialog that asks whether to continue or restart an earlier test. Its view is inflated when the
 * object is constructed, so the title, progress text and both buttons can be set before show.
 * onCreate runs on the first show and installs that view, and show then stretches the window to
 * full width with a transparent background.
 */
package app.check.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.ui.binding.SimpleRowBinding;

public class LastTestDialog extends Dialog {
    /**
     * Field initializers run after the Dialog constructor, so getLayoutInflater already has a
     * context here.
     */
    public SimpleRowBinding binding=SimpleRowBinding.inflate(getLayoutInflater());

    public void setProgressText(int progress) {
        binding.dialogDesc.setText("上次测评到第"+progress+"项，继续上次测评？");
    }
   /**
    * The positive action sits on the left button and the negative action on the right.
    */
   public void setPositiveButton(String text, View.OnClickListener listener){
       binding.leftBtn.setText(text);
       binding.leftBtn.setOnClickListener(listener);
   }
   public void setNegativeButton(String text, View.OnClickListener listener){
       binding.rightBtn.setText(text);
       binding.rightBtn.setOnClickListener(listener);
   }
   public void setDialogTitle(String title){
       binding.dialogTitle.setText(title);
   }
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow=getWindow();
        WindowManager.LayoutParams lp=dialogWindow.getAttributes();
        lp.width= ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialogWindow.setAttributes(lp);
    }

    public LastTestDialog(@NonNull Context context) {
        super(context);
    }

}

/*
 * Passes keyboard event messages from a Handler to the listeners of the owning UPSaftyKeyboard,
 * skipping any listener that is null.
 */
package com.unionpay.tsmservice.widget;

import android.os.Handler;
import android.os.Message;

final class UPSaftyKeyboard$1
  implements Handler.Callback
{
  final UPSaftyKeyboard keyboard;
  
  UPSaftyKeyboard$1(UPSaftyKeyboard keyboard) {
    this.keyboard = keyboard;
  }
  
  // 0: keyboard shown, 1: keyboard hidden, 2: active editor changed (index in arg1)
  @Override
  public final boolean handleMessage(Message message)
  {
    switch (message.what)
    {
    // Returning false lets the Handler pass unknown codes on to its own handleMessage.
    default: 
      return false;
    case 0: 
      if (this.keyboard.mOnShowListener != null) {
        this.keyboard.mOnShowListener.onShow();
      }
      return true;
    case 1: 
      if (this.keyboard.mOnHideListener != null) {
        this.keyboard.mOnHideListener.onHide();
      }
      // Runs after the hide listener, and runs even when no hide listener is set.
      UPSaftyKeyboard.access$23300(this.keyboard);
      return true;
    case 2: 
      if (this.keyboard.mOnEditorChangedListener != null)
      {
        // The index is stored only when a listener exists; otherwise mEditorIndex keeps its old
        // value.
        this.keyboard.mEditorIndex = message.arg1;
        this.keyboard.mOnEditorChangedListener.onEditorChanged(this.keyboard.mEditorIndex);
      }
      return true;
    }
  }
}

/*
 * Converts between plain text and Morse code and plays the Morse back as a queued sequence of
 * signal tasks. Tapping the send key fills whichever input field is empty from the other one. When
 * both are filled, the text wins. Then, while the flashing flag is set, it splits the Morse field
 * into symbols and submits one BlinkRunnable per symbol or gap to a single-thread executor. The flash
 * key toggles that flag, and turning it off cancels every task queued so far and switches the
 * light off. onDestroy turns the light off and shuts the executor down.
 */
package com.zalnotor.flashlight.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.zalnotor.flashlight.R;
import com.zalnotor.flashlight.databinding.LayoutTitleBinding;

import controller.BlinkTarget;

import flashlight.listener.BlinkRunnable;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import torch.FlashController;
import unnamed.MorseKeyBinding;
import unnamed.MorseCode;

public class MorseKeyActivity extends BaseActivity implements BlinkTarget, View.OnClickListener {
    public FlashController controller;
    public MorseKeyBinding binding;
    /**
     * Starts true, matching the key appearance set in onCreate; while false, the send key still
     * converts between the fields but queues no signals.
     */
    public boolean flashing = true;

    /**
     * Every signal task submitted, kept so the flash key can cancel them all at once; tasks are
     * appended in submission order.
     */
    public final ArrayList<FutureTask<Integer>> morseTasks = new ArrayList<>();
    /**
     * A single worker thread runs queued tasks strictly one after another in submission order,
     * which keeps dots, dashes and gaps in Morse order.
     */
    public final ExecutorService morseExecutor = Executors.newSingleThreadExecutor();

    /**
     * Thin wrappers over the controller; stopFlashing is also called when the flash key turns
     * signalling off and from onDestroy.
     */
    public final void startFlashing() {
        controller.turnOn(this);
    }

    public final void stopFlashing() {
        controller.turnOff();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.back_button) {
            finish();
            return;
        }

        if (id == R.id.tv_flash_key) {
            // Switching back on only restores the key's look and the flag; nothing is replayed,
            // and the next send queues fresh signals.
            if (!this.flashing) {
                binding.flashKey.setBackgroundResource(R.mipmap.morse_key_on);
                binding.flashKey.setTextColor(this.getResources().getColor(R.color.morse_key_on_text));
                binding.flashKey.setText(this.getResources().getString(R.string.morse_flash_on));
                this.flashing = true;
                return;
            }

            // The flag is cleared first so a later send queues nothing. cancel(true) then
            // interrupts the task currently running and makes queued ones skip their run, and
            // cancelling tasks that already finished has no effect. Finally the light is switched
            // off directly.
            this.flashing = false;
            binding.flashKey.setBackgroundResource(R.mipmap.morse_key_off);
            binding.flashKey.setTextColor(this.getResources().getColor(R.color.signal_green));
            binding.flashKey.setText(this.getResources().getString(R.string.morse_flash_off));
            for (int i = 0; i < morseTasks.size(); i++) {
                morseTasks.get(i).cancel(true);
            }
            stopFlashing();

        } else if (id == R.id.send_morse_key) {
            String tempText = binding.textInput.getText().toString();
            String tempMorse = binding.morseInput.getText().toString();

            // Both fields empty: only a toast is shown, nothing is converted or queued.
            if (TextUtils.isEmpty(tempText) && TextUtils.isEmpty(tempMorse)) {
                Toast.makeText(this, this.getString(R.string.morse_empty_input), Toast.LENGTH_SHORT).show();

            } else {
                // Both fields filled: the Morse field is overwritten with the encoding of the
                // text, so hand-edited Morse is discarded.
                if (!TextUtils.isEmpty(tempText) && !TextUtils.isEmpty(tempMorse)) {
                    binding.morseInput.setText("");
                    binding.morseInput.setText(MorseCode.encode(tempText));
                    binding.textInput.setSelection(binding.textInput.getText().toString().length());
                    binding.morseInput.setSelection(binding.morseInput.getText().toString().length());

                } else if (TextUtils.isEmpty(tempText)) {
                    binding.textInput.setText("");
                    // Decode Morse: words are separated by three spaces, letters by one
                    StringBuilder builder = new StringBuilder();
                    // Decoding trims the Morse field, splits words on three spaces and letters on
                    // one space, and looks each letter up in codeToLetter, leaving out codes that it
                    // lacks, such as the empty one between two spaces. A space follows every
                    // word, including the last. For example "... ---   ..." yields the words "...
                    // ---" and "...", and the result is then upper-cased.
                    String[] codeWords = tempMorse.trim().split("   ");
                    for (String codeWord : codeWords) {
                        for (String codeLetter : codeWord.split(" ")) {
                            if (MorseCode.codeToLetter.containsKey(codeLetter)) {
                                builder.append(MorseCode.codeToLetter.get(codeLetter));
                            }
                        }
                        builder.append(" ");
                    }
                    binding.textInput.setText(builder.toString().toUpperCase());
                    binding.textInput.setSelection(binding.textInput.getText().toString().length());
                    binding.morseInput.setSelection(binding.morseInput.getText().toString().length());

                } else if (TextUtils.isEmpty(tempMorse)) {
                    binding.morseInput.setText("");
                    binding.morseInput.setText(MorseCode.encode(tempText));
                    binding.textInput.setSelection(binding.textInput.getText().toString().length());
                    binding.morseInput.setSelection(binding.morseInput.getText().toString().length());
                }

                // Signals are built from the Morse field as it now stands, so all three branches
                // above feed this step, using the same three-space and one-space splits as the
                // decoder.
                if (this.flashing) {
                    String[] morseWords = binding.morseInput.getText().toString().trim().split("   ");
                    for (String morseWord : morseWords) {
                        String[] morseLetters = morseWord.split(" ");
                        for (int j = 0; j < morseLetters.length; j++) {
                            String code = morseLetters[j];
                            // Inside a letter each '.' queues code 1 and each '-' code 2; any
                            // other character queues nothing but still counts for the gap check
                            // below.
                            for (int k = 0; k < code.length(); k++) {
                                char ch = code.charAt(k);
                                if (ch == '.') {
                                    FutureTask<Integer> task = new FutureTask<>(new BlinkRunnable(this, 1), 0);
                                    morseExecutor.submit(task);
                                    morseTasks.add(task);
                                } else if (ch == '-') {
                                    FutureTask<Integer> task = new FutureTask<>(new BlinkRunnable(this, 2), 0);
                                    morseExecutor.submit(task);
                                    morseTasks.add(task);
                                }
                                // Code 3 goes between symbols of a letter but never after its last
                                // symbol.
                                if (k != code.length() - 1) {
                                    FutureTask<Integer> task = new FutureTask<>(new BlinkRunnable(this, 3), 0);
                                    morseExecutor.submit(task);
                                    morseTasks.add(task);
                                }
                            }
                            // Code 4 separates letters within a word and code 5 follows every
                            // word, including the last. For the single word "-. ." the queue is 2,
                            // 3, 1, 4, 1, 5.
                            if (j != morseLetters.length - 1) {
                                FutureTask<Integer> task = new FutureTask<>(new BlinkRunnable(this, 4), 0);
                                morseExecutor.submit(task);
                                morseTasks.add(task);
                            }
                        }
                        FutureTask<Integer> task = new FutureTask<>(new BlinkRunnable(this, 5), 0);
                        morseExecutor.submit(task);
                        morseTasks.add(task);
                    }
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound by hand. Before each lookup missingId is set to that view's id, so the
        // first lookup that returns null leaves its id for the exception after the nested checks.
        // Several views are only checked for presence and not kept.
        View inflate = getLayoutInflater().inflate(R.layout.activity_morse_key, null, false);
        int missingId = R.id.morse_text_frame;
        if ((FrameLayout) ViewBindings.findChildViewById(inflate, R.id.morse_text_frame) != null) {
            missingId = R.id.morse_text_input;
            EditText textInput = (EditText) ViewBindings.findChildViewById(inflate, R.id.morse_text_input);
            if (textInput != null) {
                missingId = R.id.tv_flash_key;
                TextView flashKey = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_flash_key);
                if (flashKey != null) {
                    missingId = R.id.morse_text_label;
                    if ((TextView) ViewBindings.findChildViewById(inflate, R.id.morse_text_label) != null) {
                        missingId = R.id.morse_code_input;
                        EditText morseInput = (EditText) ViewBindings.findChildViewById(inflate, R.id.morse_code_input);
                        if (morseInput != null) {
                            missingId = R.id.morse_code_label;
                            if ((TextView) ViewBindings.findChildViewById(inflate, R.id.morse_code_label) != null) {
                                missingId = R.id.title_root_view;
                                View titleView = ViewBindings.findChildViewById(inflate, R.id.title_root_view);
                                if (titleView != null) {
                                    LayoutTitleBinding titleBar = LayoutTitleBinding.bind(titleView);
                                    missingId = R.id.send_morse_key;
                                    TextView sendKey = (TextView) ViewBindings.findChildViewById(inflate, R.id.send_morse_key);
                                    if (sendKey != null) {
                                        ConstraintLayout root = (ConstraintLayout) inflate;
                                        binding = new MorseKeyBinding(root, textInput, flashKey, morseInput, titleBar, sendKey);
                                        setContentView(root);
                                        // The controller exists only once the whole binding
                                        // succeeded. Because flashing starts true, the key is then
                                        // given the same look the flash key restores when
                                        // switching back on.
                                        controller = new FlashController();

                                        binding.titleBar.titleText.setText(getResources().getString(R.string.morse_title));
                                        binding.textInput.requestFocus();
                                        binding.flashKey.setBackgroundResource(R.mipmap.morse_key_on);
                                        binding.flashKey.setTextColor(this.getResources().getColor(R.color.morse_key_on_text));
                                        binding.flashKey.setText(this.getResources().getString(R.string.morse_flash_on));

                                        binding.titleBar.backButton.setOnClickListener(this);
                                        binding.flashKey.setOnClickListener(this);
                                        binding.sendKey.setOnClickListener(this);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded id into a
        // readable name for the message.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The light goes off first. Then shutdownNow interrupts the running signal task and drops
        // the queued ones, and the executor accepts no more work.
        stopFlashing();
        if (morseExecutor != null) {
            morseExecutor.shutdownNow();
        }
    }
}

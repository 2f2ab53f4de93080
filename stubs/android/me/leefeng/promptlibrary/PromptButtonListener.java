package me.leefeng.promptlibrary;

/**
 * Stands in for PromptDialog's PromptButtonListener (me.leefeng.promptlibrary), which no registry
 * serves: told which button of an alert sheet the user tapped.
 */
public interface PromptButtonListener {

    void onClick(PromptButton button);
}

/*
 * Empty presenter type for MainActivity; all of its behavior comes from DecorationPresenter.
 */
package me.oblato.fizz.presentation.main;

import me.ele.jarvis_core.framework.c_decoration.DecorationPresenter;

public class MainPresenter extends DecorationPresenter {
}

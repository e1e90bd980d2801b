/*
 * Impulse shapes; a command line carries the constant's name, such as SINE.
 */
package top.melmevex.kangaroofit.zcontrol.protocol.commands;

public enum WaveForm {
    SQUARE, SINE, TRAPEZOIDAL, SYMTRAP
}

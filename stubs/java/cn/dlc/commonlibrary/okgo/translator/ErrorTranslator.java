// Stand-in for the cn.dlc.commonlibrary error translator: turns an OkGoWrapper failure into the
// message handed to MyStringCallback.onFailure.
package cn.dlc.commonlibrary.okgo.translator;

public interface ErrorTranslator {

    String translate(Throwable throwable);
}

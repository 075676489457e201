package app.configdialog.upgrade

enum class DownloadState {
    Start, // 开始下载
    Finish, // 下载完成
    Progress, // 下载进度
    Error, // 下载出错
    Install // 开始安装
}
